/** Yandex Mobile Ads internal (no public counterpart): the value SemanticsLambda's last kind hands to [o53.a]. */
package yads

class g53
