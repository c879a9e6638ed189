/** Yandex Mobile Ads internal (no public counterpart): the value ConfirmAction's kind 24 hands to [ag_2.a]. */
package yads

class hg
