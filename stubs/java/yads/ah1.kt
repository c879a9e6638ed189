/** Yandex Mobile Ads internals (no public counterpart) app.ui.StepLambda kind 5 hands a list, an index, its owner and a text to; only the SDK builds that kind. */
package yads

abstract class eh1

object ah1 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun a(items: List<*>, index: Int, owner: eh1, text: String?): Any? = throw UnsupportedOperationException("Yandex Mobile Ads internal")
    /** app.ui.LambdaDispatcher2 kind 18. */ @JvmStatic fun a(owner: eh1, items: List<*>, source: yg1, assets: yt, index: Int): Any? = null
}
