/**
 * Yandex Mobile Ads internals (no public counterpart) that app.level.LinkAction also implements: an
 * ad view's link listener (sf4.a, given the ad's link target tn5) and the SDK's handler it calls
 * (q03.a). Only the SDK calls that side of LinkAction: plain declarations, q03.a does nothing.
 */
package yads

fun interface sf4 {
    fun a(target: tn5)
}

class tn5

object q03 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun a(url: String, onClick: (String) -> Unit, target: tn5) {}
}
