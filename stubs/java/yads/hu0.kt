/** A Yandex Mobile Ads internal (no public counterpart) that SemanticsLambda kind 3 hands an index and a list to; only the SDK builds that kind. */
package yads

object hu0 {
    @JvmStatic fun a(index: Int, list: List<*>): Any? = throw UnsupportedOperationException("Yandex Mobile Ads internal")
}
