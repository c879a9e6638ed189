package app.chatlist

import app.cache.sql.LatestMessagesQuery
import app.model.ChatKind
import dev.messenger.app.App
import dev.messenger.core.TextEntity
import dev.messenger.core.VkAuthRequest
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** App's sync client on the stand-in backend: after sign-in a queued message goes out on the socket and its ack is stored. */
@RunWith(RobolectricTestRunner::class)
class ChatSyncClientTest {
    @Test
    fun queuedMessageIsAckedIntoTheLocalCache() {
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        val app = RuntimeEnvironment.getApplication() as App
        try {
            val auth = runBlocking { app.api.authWithVk(VkAuthRequest("code", "verifier", "device-1", "messenger://vk", "state")) }
            // No create-chat call is in the client yet: the group is made on the stand-in's side.
            val chatId = synchronized(standIn.backend) { standIn.backend.newRoom(ChatKind.GROUP, "Друзья", auth.user.id, emptyList()).id }
            app.signIn(auth.user.id, auth.token)

            val bold = TextEntity("bold", 0, 6)
            app.sync.queueMessage(chatId, "привет", null, entities = listOf(bold))

            val messages = LatestMessagesQuery(app.repo.queries, chatId, 50L, { it.getString(5)!! to app.repo.decodeEntities(it.getString(17)!!) })
            val until = System.currentTimeMillis() + 60_000
            // The send may go out before the hello (OkHttp queues it until the socket opens), so the ack
            // can be stored before the backlog: wait for both.
            while ((messages.executeAsList().isEmpty() || app.sync.connectionStateFlow.value != ConnectionState.ONLINE) &&
                System.currentTimeMillis() < until
            ) Thread.sleep(50)
            assertEquals(listOf("привет" to listOf(bold)), messages.executeAsList())
            assertEquals(emptyList<Any>(), app.repo.pendingToSend())
            assertEquals(ConnectionState.ONLINE, app.sync.connectionStateFlow.value)
        } finally {
            app.sync.disconnect()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }
}
