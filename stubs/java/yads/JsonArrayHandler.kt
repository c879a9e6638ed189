/** Yandex Mobile Ads internals (no public counterpart) that app.ui.ViewTask kind 5 hands a JSON array to; only the SDK builds that kind. Plain declarations. */
package yads

import org.json.JSONArray

class JsonParser

object JsonArrayHandler {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun handle(index: Int, parser: JsonParser, key: String, extra: Any?, array: JSONArray): Any? =
        throw UnsupportedOperationException("Yandex Mobile Ads internal")
}
