/** A Yandex Mobile Ads internal (no public counterpart) that SemanticsLambda kind 3 hands an index and a list to; only the SDK builds that kind. */
package yads

object hu0 {
    @JvmStatic fun a(index: Int, list: List<*>): Any? = throw UnsupportedOperationException("Yandex Mobile Ads internal")

    /** The JSON-array form app.ui.StepLambda's last kind calls. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun a(index: Int, target: bq0, name: String?, array: org.json.JSONArray?): Any? = throw UnsupportedOperationException("Yandex Mobile Ads internal")
    /** app.ui.LambdaDispatcher2 kind 24. */ @JvmStatic fun a(index: Int?, target: bq0, name: String, value: Any?, array: org.json.JSONArray): Any? = null
}
