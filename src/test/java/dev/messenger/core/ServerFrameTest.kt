package dev.messenger.core

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The wire form of the sync socket's server frames, as the stand-in server sends them. */
class ServerFrameTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun ackDecodesWithItsMessageAndRoundTrips() {
        val text = """{"type":"ack","clientId":"c-1","message":{"id":7,"chatId":3,"seq":12,""" +
            """"authorId":5,"clientId":"c-1","text":"привет","createdAt":1700000000000}}"""
        val frame = json.decodeFromString(ServerFrameSerializers.serializer(), text)
        val ack = frame as ServerFrame.Ack
        assertEquals("c-1", ack.clientId)
        assertEquals(12L, ack.message.seq)
        assertEquals("привет", ack.message.text)
        assertEquals(frame, json.decodeFromString(ServerFrameSerializers.serializer(),
            json.encodeToString(ServerFrameSerializers.serializer(), frame)))
    }

    @Test
    fun noticeAndErrorFallBackToTheirDefaults() {
        val notice = json.decodeFromString(ServerFrameSerializers.serializer(), """{"type":"notice","text":"hi"}""")
        assertEquals(ServerFrame.Notice(text = "hi"), notice)
        val error = json.decodeFromString(ServerFrameSerializers.serializer(),
            """{"type":"error","code":"session_revoked","text":"revoked"}""")
        assertEquals(ServerFrame.Error("session_revoked", "revoked", null), error)
    }
}
