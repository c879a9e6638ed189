/**
 * Yandex Mobile Ads internals (no public counterpart; the SDK is not in this build) that
 * app.chat.ui.ConfigLoadAction kind 1 forwards to: plain declarations. Only the SDK's own code
 * builds that kind, so gz0.a does nothing here.
 */
package yads

class xz1

object gz0 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun a(source: kz0, json: org.json.JSONObject, count: Int, info: xz1, name: String): Any? = Unit
}
