/** A Yandex Mobile Ads internal (no public counterpart) that ArticleLambdas kind 28 calls; only the SDK builds that kind. */
package yads

object a11 {
    @JvmStatic fun a(value: String): Any? = throw UnsupportedOperationException("Yandex Mobile Ads internal")
}
