package app.model

import kotlinx.serialization.DeserializationStrategy

/** Decoding with the app's one Json ([appJson]), as MessageRow reads stored entity lists. */
object JsonCodec {
    fun <T> decode(text: String, deserializer: DeserializationStrategy<T>): T = appJson.decodeFromString(deserializer, text)
}
