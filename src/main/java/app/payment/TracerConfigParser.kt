/*
 * Turns the JSON "config" object into a string-to-string map, or returns an empty map when the key
 * is absent.
 */
package app.payment

import org.json.JSONObject

internal class TracerConfigParser(
    val logger: CrashReportHolder
) {
    fun parseConfig(json: JSONObject): Map<String, String> = kotlin.runCatching {
        if (!json.has("config")) {
            emptyMap()
        } else {
            val configJson = json.getJSONObject("config")
            val map: Map<String, String> = configJson.keys().asSequence().associateWith {
                configJson.getString(it)
            }
            map.toMap()
        }
    }.onFailure {
        // Any thrown error, such as config not being an object, is reported and yields an empty
        // map.
        logger.report.report(it)
    }.getOrDefault(emptyMap())
}
