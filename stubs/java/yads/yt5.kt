/** Yandex Mobile Ads internal (no public counterpart): the value ConfirmAction's kind 26 hands to [bh3.a]. */
package yads

class yt5
