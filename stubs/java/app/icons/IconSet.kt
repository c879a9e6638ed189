/** The VK push SDK's error-body reader under the made-up name app.icons.IconSet: a body {"error": {"message", "code"}} is an error (the SDK is not served by any registry). */
package app.icons

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object IconSet {
    class Ref(val message: String, val code: Int) {
        override fun toString() = message
    }

    fun isRef(body: String): Boolean = runCatching { Json.parseToJsonElement(body) as? JsonObject }.getOrNull()?.containsKey("error") == true

    fun parseRef(body: String): Ref {
        val error = Json.parseToJsonElement(body).jsonObject.getValue("error").jsonObject
        return Ref(error["message"]?.jsonPrimitive?.content.orEmpty(), error["code"]?.jsonPrimitive?.int ?: 0)
    }
}
