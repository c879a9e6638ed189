/**
 * Yandex Mobile Ads internals (no public counterpart) that app.ui.UiContentLambda's kinds above 13
 * forward to; only the SDK builds those kinds. Plain declarations.
 */
package yads

class yd3

class vn2 {
    companion object {
        @JvmStatic fun a(lambda: vn2, p1: co3, p2: d9_2, p3: yd3): Any? = throw UnsupportedOperationException("Yandex Mobile Ads internal")
    }
}
