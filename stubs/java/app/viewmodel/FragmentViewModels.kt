/** The VK push SDK's JSON decode of a response body under the made-up name app.viewmodel.FragmentViewModels (the SDK is not served by any registry). */
package app.viewmodel

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

object FragmentViewModels {
    fun decode(body: String): JsonElement = Json.parseToJsonElement(body)
}
