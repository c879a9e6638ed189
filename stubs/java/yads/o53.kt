/** A Yandex Mobile Ads internal (no public counterpart) that SemanticsLambda's last kind hands an index and a [g53] to; only the SDK builds that kind. */
package yads

object o53 {
    @JvmStatic fun a(index: Int, value: g53): Any? = throw UnsupportedOperationException("Yandex Mobile Ads internal")
}
