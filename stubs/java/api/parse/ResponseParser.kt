/** The VK push SDK's parse of a response's JSON into its result (a plain declaration; the SDK is not served by any registry). */
package api.parse

import kotlinx.serialization.json.JsonElement

object ResponseParser {
    fun parse(element: JsonElement): Result<Any?> = Result.success(element)
}
