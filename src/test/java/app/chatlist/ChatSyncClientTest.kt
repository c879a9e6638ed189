package app.chatlist

import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.api.ApiClient
import app.cache.sql.LatestMessagesQuery
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.model.ChatKind
import data.Repository
import db.Database
import dev.messenger.core.TextEntity
import dev.messenger.core.VkAuthRequest
import dev.messenger.server.startStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The sync client on the stand-in backend: a queued message goes out on the socket and its ack is stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App itself waits in src/pending
class ChatSyncClientTest {
    @Test
    fun queuedMessageIsAckedIntoTheLocalCache() {
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        System.loadLibrary("sqlcipher")
        val config = SupportSQLiteOpenHelper.Configuration(
            RuntimeEnvironment.getApplication(), "local.db", AndroidSqliteDriver.Callback(Database.Schema), false,
        )
        val driver = AndroidSqliteDriver(SupportOpenHelperFactory(ByteArray(32)).create(config))
        val repo = Repository(Database(driver))
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        var token: String? = null
        try {
            val api = ApiClient(tokenProvider = { token })
            val auth = runBlocking { api.authWithVk(VkAuthRequest("code", "verifier", "device-1", "messenger://vk", "state")) }
            token = auth.token
            // No create-chat call is in the client yet: the group is made on the stand-in's side.
            val chatId = synchronized(standIn.backend) { standIn.backend.newRoom(ChatKind.GROUP, "Друзья", auth.user.id, emptyList()).id }

            val sync = ChatSyncClient(api, repo, scope, { token!! }, { auth.user.id }, {})
            sync.retrySignal.trySend(Unit)
            val bold = TextEntity("bold", 0, 6)
            sync.queueMessage(chatId, "привет", null, entities = listOf(bold))

            val messages = LatestMessagesQuery(repo.queries, chatId, 50L, { it.getString(5)!! to repo.decodeEntities(it.getString(17)!!) })
            val until = System.currentTimeMillis() + 10_000
            // The send may go out before the hello (OkHttp queues it until the socket opens), so the ack
            // can be stored before the backlog: wait for both.
            while ((messages.executeAsList().isEmpty() || sync.connectionStateFlow.value != ConnectionState.ONLINE) &&
                System.currentTimeMillis() < until
            ) Thread.sleep(50)
            assertEquals(listOf("привет" to listOf(bold)), messages.executeAsList())
            assertEquals(emptyList<Any>(), repo.pendingToSend())
            assertEquals(ConnectionState.ONLINE, sync.connectionStateFlow.value)
            sync.disconnect()
        } finally {
            scope.cancel()
            driver.close()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }
}
