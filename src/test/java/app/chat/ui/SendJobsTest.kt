package app.chat.ui

import android.net.ConnectivityManager
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import app.cache.sql.LatestMessagesQuery
import app.cache.sql.LocalQuery
import app.cache.sql.PendingMessage
import app.cache.sql.RowMapper
import app.chatlist.ConnectionState
import dev.messenger.app.App
import dev.messenger.app.MainActivity
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.core.Chat
import dev.messenger.core.ClientFrame
import dev.messenger.core.ClientFrameSerializers
import dev.messenger.core.Message
import dev.messenger.core.ServerFrame
import dev.messenger.core.TextEntity
import dev.messenger.server.StandIn
import dev.messenger.server.WireJson
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetwork
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.net.http.WebSocket
import java.util.concurrent.CompletionStage
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Sending, editing and reacting from the start (the manifest's App and MainActivity, signed in as Анна) against the
 * in-process stand-in: what MainActivity's view model sends reaches Борис, who is on his own phone
 * (his own socket to the server).
 */
@RunWith(RobolectricTestRunner::class)
class SendJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private lateinit var standIn: StandIn
    private lateinit var start: ActivityController<MainActivity>
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val vm get() = start.get().viewModel
    private val http = HttpClient.newHttpClient()
    private lateinit var boris: AuthVerifyResponse
    private lateinit var borisSocket: WebSocket
    private val borisFrames = LinkedBlockingQueue<ServerFrame>()
    private var chatId = 0L
    private var myId = 0L

    @Before
    fun signInAndOpenADirectChat() {
        standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        // AndroidViewModelFactory keeps the first Application in a static (see SignInJobsTest).
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        start = Robolectric.buildActivity(MainActivity::class.java).setup()
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        myId = me.user.id
        boris = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
            call("/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}"""))
        chatId = WireJson.decodeFromString(Chat.serializer(), call("/chats/direct", """{"userId":${me.user.id}}""", boris.token)).id
        borisSocket = http.newWebSocketBuilder().header("Authorization", "Bearer ${boris.token}")
            .buildAsync(URI("ws://127.0.0.1:${standIn.port}/v1/ws"), object : WebSocket.Listener {
                val text = StringBuilder()
                override fun onText(webSocket: WebSocket, data: CharSequence, last: Boolean): CompletionStage<*>? {
                    text.append(data)
                    if (last) borisFrames += WireJson.decodeFromString(ServerFrame.serializer(), text.toString()).also { text.clear() }
                    webSocket.request(1)
                    return null
                }
            }).get(60, TimeUnit.SECONDS)
        waitUntil("online") { app.sync.connectionStateFlow.value == ConnectionState.ONLINE }
    }

    @After
    fun stop() {
        start.pause().stop().destroy()
        borisSocket.abort()
        // Signs out: the stored session outlives this test in the JVM.
        app.clearSession()
        standIn.stop()
        System.clearProperty("messenger.backend")
        System.clearProperty("messenger.chat")
    }

    private fun call(path: String, body: String, token: String? = null): String = http.send(
        HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).POST(HttpRequest.BodyPublishers.ofString(body))
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** The next frame of the kind Борис's phone is waiting for; others (presence, typing...) pass by. */
    private inline fun <reified F : ServerFrame> borisGets(): F {
        val until = System.currentTimeMillis() + 60_000
        while (true) {
            val frame = borisFrames.poll(until - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
                ?: error("Борис got no ${F::class.simpleName}")
            if (frame is F) return frame
        }
    }

    private fun unsentInChat() = LocalQuery(app.repo.queries, chatId, { it.getString(2)!! }, 5).executeAsList()

    private fun pendingRows() = LocalQuery(app.repo.queries, chatId, { RowMapper(0)(it) as PendingMessage }, 5).executeAsList()

    private fun serverTexts() = synchronized(standIn.backend) { standIn.backend.rooms.getValue(chatId).messages.map { it.text } }

    @Test
    fun textReachesTheOtherAccountABlankOneIsNotSentAndOneWrittenOfflineGoesOutOnReconnect() {
        vm.sendText(chatId, "  \n ", null, false, emptyList())
        val bold = TextEntity("bold", 0, 6)
        vm.sendText(chatId, "Привет, Борис", null, false, listOf(bold))

        val got = borisGets<ServerFrame.NewMessage>().message
        assertEquals("Привет, Борис", got.text)
        assertEquals(listOf(bold), got.entities.map { WireJson.decodeFromString(TextEntity.serializer(), it) })
        // Acked and out of the outbox; the blank one was never queued (the server would have refused it, leaving it failed).
        waitUntil("ack") { unsentInChat().isEmpty() }
        assertEquals(listOf("Привет, Борис"), serverTexts())

        // The server goes away; a message written meanwhile waits in the pending table.
        val port = standIn.port
        val backend = standIn.backend
        standIn.stop()
        waitUntil("offline") { app.sync.connectionStateFlow.value == ConnectionState.OFFLINE }
        vm.sendText(chatId, "Пока сети нет", null, false, emptyList())
        waitUntil("queued") { app.repo.pendingToSend().map { it.text } == listOf("Пока сети нет") }

        // It is back, and the network comes back (App's default-network callback asks the sync client to reconnect).
        standIn = startStandIn(port, backend)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        waitUntil("resent") { unsentInChat().isEmpty() }
        assertEquals(listOf("Привет, Борис", "Пока сети нет"), serverTexts())
    }

    @Test
    fun aMessageTheServerRefusesIsRetriedOrDiscardedAndADraftIsKept() {
        call("/blocks", """{"userId":$myId,"blocked":true}""", boris.token)
        vm.sendText(chatId, "Не дойдёт", null)
        vm.sendText(chatId, "Ещё раз", null)
        waitUntil("refused") { pendingRows().count { it.failed == 1L && it.error == "Пользователь ограничил сообщения" } == 2 }

        call("/blocks", """{"userId":$myId,"blocked":false}""", boris.token)
        vm.discardPending(pendingRows().single { it.text == "Не дойдёт" })
        vm.retryPending(pendingRows().single { it.text == "Ещё раз" })
        assertEquals("Ещё раз", borisGets<ServerFrame.NewMessage>().message.text)
        waitUntil("outbox empty") { pendingRows().isEmpty() }
        assertEquals(listOf("Ещё раз"), serverTexts())

        vm.saveDraft(chatId, "Недописанное")
        waitUntil("draft") { runBlocking { vm.loadDraft(chatId) } == "Недописанное" }
        vm.saveDraft(chatId, " ")
        waitUntil("draft gone") { runBlocking { vm.loadDraft(chatId) } == "" }
    }

    @Test
    fun editAndDeleteShowOnTheOtherSide() {
        vm.sendText(chatId, "Опечатко", null, false, emptyList())
        val sent = borisGets<ServerFrame.NewMessage>().message

        vm.editMessage(chatId, sent.id, "Опечатка")
        val edited = borisGets<ServerFrame.Updated>().message
        assertEquals(sent.id to "Опечатка", edited.id to edited.text)

        vm.deleteMessage(chatId, sent.id)
        val deleted = borisGets<ServerFrame.Updated>().message
        assertEquals(sent.id to true, deleted.id to deleted.deleted)
        // Here too it is gone from the chat (the list shows only messages not deleted).
        waitUntil("deleted here") { LatestMessagesQuery(app.repo.queries, chatId, 50L, { it.getLong(0)!! }).executeAsList().isEmpty() }
    }

    @Test
    fun aReactionShowsOnTheOtherSide() {
        borisSocket.sendText(WireJson.encodeToString(ClientFrameSerializers.serializer(), ClientFrame.Send(chatId, "b-1", "Как дела?")), true).get()
        val message: Message = borisGets<ServerFrame.Ack>().message

        vm.react(chatId, message.id, "👍")
        assertEquals(mapOf("👍" to 1), borisGets<ServerFrame.Reactions>().reactions)
        // Анна's copy of the message holds it too.
        waitUntil("stored") { LocalQuery(app.repo.queries, message.id, { it.getString(0)!! }, 6).executeAsOneOrNull() == """{"👍":1}""" }

        vm.react(chatId, message.id, null)
        assertEquals(emptyMap<String, Int>(), borisGets<ServerFrame.Reactions>().reactions)
    }

    /**
     * A link tapped in a message goes through the first commit's ChatActionHandler: a bot command
     * is sent to the chat and counted, an @mention opens that user's chat, an own link is kept for
     * its screen by its first path segment, and any other web link leaves the app.
     */
    @Test
    fun aTappedCommandIsSentAMentionOpensItsChatAndOtherLinksGoWhereTheyBelong() {
        val opened = mutableListOf<String>()
        val commands = mutableIntStateOf(0)
        val tap = ChatActionHandler(vm, app.scope, chatId, mutableStateOf(vm.cachedChat(chatId)), commands,
            object : UriHandler { override fun openUri(uri: String) { opened += uri } })

        tap("/help")
        assertEquals("/help", borisGets<ServerFrame.NewMessage>().message.text)
        assertEquals(1, commands.intValue)

        assertEquals(null, vm.pendingChatId.value)
        tap("@boris_p")
        waitUntil("chat opened") { vm.pendingChatId.value == chatId }

        tap(vm.buildLink("news/1?x=2"))
        assertEquals("news", vm.linkTarget.value)
        tap("https://example.org/a")
        assertEquals(listOf("https://example.org/a"), opened)
    }

    /**
     * ChatSendTask kind 1, the new-bot sheet's "Создать": the bot is created from the trimmed
     * fields and handed on; a taken @username comes back as the form's error, and the busy flag is
     * released both times.
     */
    @Test
    fun chatSendTaskCreatesABotAndShowsARefusal() {
        val created = mutableListOf<Any?>()
        val busy = mutableStateOf(false)
        val error = mutableStateOf<String?>(null)
        val create = ChatSendTask(app.scope, busy, error, { bot: Any? -> created += bot }, vm,
            mutableStateOf(" Кофейня "), mutableStateOf("coffee_shop_bot "), mutableStateOf<String?>(null))

        create.invoke()
        waitUntil("created") { created.isNotEmpty() && !busy.value }
        val bot = created.single() as dev.messenger.core.BotInfo
        assertEquals("Кофейня" to "coffee_shop_bot", bot.name to bot.username)

        create.invoke()
        waitUntil("refused") { error.value != null && !busy.value }
        assertEquals(1, created.size)
        assertEquals(true, error.value != null)
    }
}
