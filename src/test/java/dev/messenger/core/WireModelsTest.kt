/*
 * Decodes backend JSON into the wire models. It checks that Message fills absent fields with
 * defaults, and that AuthVerifyResponse refuses JSON without isNew.
 */
package dev.messenger.core

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The JSON the backend sends, decoded into the app's own wire models. */
class WireModelsTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun messageDecodesWithDefaultsForAbsentFields() {
        // The JSON omits reactions and deleted, so the asserts below see their defaults: an empty
        // map and false.
        val message = json.decodeFromString(Message.serializer(),
            """{"id":7,"chatId":3,"seq":12,"authorId":5,"clientId":"c-1","text":"привет","createdAt":1700000000000}""")
        assertEquals(12L, message.seq)
        assertEquals("привет", message.text)
        assertEquals(emptyMap<String, Int>(), message.reactions)
        assertEquals(false, message.deleted)
    }

    @Test
    fun signInAnswerNeedsEveryField() {
        val answer = json.decodeFromString(AuthVerifyResponse.serializer(),
            """{"token":"t","user":{"id":1,"name":"Аня"},"isNew":true}""")
        assertEquals(User(1, "Аня"), answer.user)
        // This JSON differs from the first only by the missing isNew, so isNew has no default.
        // ignoreUnknownKeys does not relax missing fields, and decoding throws.
        assertThrows(SerializationException::class.java) {
            json.decodeFromString(AuthVerifyResponse.serializer(), """{"token":"t","user":{"id":1,"name":"Аня"}}""")
        }
    }
}
