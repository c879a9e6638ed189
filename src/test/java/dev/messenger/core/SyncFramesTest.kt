/*
 * Checks the JSON frames of the sync socket in both directions with one shared Json instance. A
 * client Send frame is encoded through ClientFrameSerializers, its "type" field is read and the
 * frame is decoded back. Three server frames (ack, error and chat) are decoded from literal JSON
 * into their ServerFrame subtypes.
 */
package dev.messenger.core

import app.model.ChatKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test

/** Frames on the sync socket, encoded and decoded the way ChatSyncClient does it. */
class SyncFramesTest {
    /**
     * With ignoreUnknownKeys, keys a frame class does not declare are skipped instead of failing
     * the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun framesCarryTheirTypeOnTheWire() {
        val frame = ClientFrame.Send(chatId = 3, clientId = "c-1", text = "привет", entities = listOf(TextEntity("bold", 0, 6)))
        // The encoded text is parsed back into a JsonObject so that the "type" discriminator can
        // be read as a plain field.
        val sent = json.parseToJsonElement(json.encodeToString(ClientFrameSerializers.serializer(), frame)).jsonObject
        assertEquals("send", sent["type"]?.jsonPrimitive?.content)
        // The round trip must give a frame equal to the one sent, entities included.
        assertEquals(frame, json.decodeFromString(ClientFrameSerializers.serializer(), sent.toString()))

        // The nested message has no text, reactions or deleted field, so those must decode from
        // defaults.
        val ack = json.decodeFromString(ServerFrame.serializer(),
            """{"type":"ack","clientId":"c-1","message":{"id":7,"chatId":3,"seq":12,"authorId":5,"clientId":"c-1","createdAt":1}}""")
        assertEquals("c-1", (ack as ServerFrame.Ack).message.clientId)
        assertEquals(ServerFrame.Error("session_revoked", "Сессия завершена"), json.decodeFromString(ServerFrame.serializer(),
            """{"type":"error","code":"session_revoked","text":"Сессия завершена"}"""))
        // The lowercase "channel" on the wire must map to ChatKind.CHANNEL.
        val chat = json.decodeFromString(ServerFrame.serializer(), """{"type":"chat","chat":{"id":3,"kind":"channel","title":"Новости"}}""")
        assertEquals(ChatKind.CHANNEL, (chat as ServerFrame.ChatUpdate).chat.kind)
    }
}
