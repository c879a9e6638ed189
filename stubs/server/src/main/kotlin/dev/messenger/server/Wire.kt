package dev.messenger.server

import dev.messenger.core.ClientFrame
import dev.messenger.core.ClientFrameSerializers
import dev.messenger.core.ServerFrame
import dev.messenger.core.ServerFrameSerializers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/** The JSON both sides speak: the app's own models from dev.messenger.core, frames keyed by "type". */
val WireJson = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
    explicitNulls = false
    // AddMembersRequest declares its ids as strings while the app sends numbers.
    isLenient = true
    classDiscriminator = "type"
}

/** A refused request: answered as [dev.messenger.core.ApiError] with a non-2xx [status]. */
class ApiFailure(val status: Int, val code: String, val text: String) : RuntimeException(text)

fun fail(status: Int, code: String, text: String): Nothing = throw ApiFailure(status, code, text)

fun encodeFrame(frame: ServerFrame): String = WireJson.encodeToString(ServerFrameSerializers.serializer(), frame)

/** Reads a client frame; the inventory infers "t" as the app's discriminator, so that key is read too. */
fun decodeFrame(text: String): ClientFrame {
    val obj = WireJson.parseToJsonElement(text).jsonObject
    val keyed = if ("type" !in obj && "t" in obj) JsonObject(obj - "t" + ("type" to obj.getValue("t"))) else obj
    return WireJson.decodeFromJsonElement(ClientFrameSerializers.serializer(), keyed)
}
