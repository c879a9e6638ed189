package app.chat.ui

import android.os.Looper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInputSelection
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import dev.messenger.app.MainActivity
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.core.Chat
import dev.messenger.core.ClientFrame
import dev.messenger.core.ClientFrameSerializers
import dev.messenger.server.StandIn
import dev.messenger.server.WireJson
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.net.http.WebSocket
import java.util.concurrent.CompletionStage
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Opening a chat from the list shows its history, presence and typing; the rules it rests on (read mark, paging, unread line); sending through its composer. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    private lateinit var standIn: StandIn
    private lateinit var start: ActivityController<MainActivity>
    private val http = HttpClient.newHttpClient()
    private val vm get() = start.get().viewModel

    @Before fun start() {
        standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        // As in SignInJobsTest: lifecycle's factory keeps the previous test's Application in a static.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        start = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After fun stop() {
        vm.app.clearSession()
        start.pause().stop().destroy()
        standIn.stop()
        System.clearProperty("messenger.backend")
        System.clearProperty("messenger.chat")
    }

    private fun call(path: String, body: String, token: String? = null): String = http.send(
        HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).POST(HttpRequest.BodyPublishers.ofString(body))
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()

    /** Boris, on his own phone: his account, a direct chat with [userId], and his sync socket (frames he receives go to [inbox]). */
    private inner class Boris(userId: Long) {
        val auth = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
            call("/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}"""))
        val chat = WireJson.decodeFromString(Chat.serializer(), call("/chats/direct", """{"userId":$userId}""", auth.token))
        val inbox = LinkedBlockingQueue<String>()
        val ws: WebSocket = http.newWebSocketBuilder().header("Authorization", "Bearer ${auth.token}")
            .buildAsync(URI("ws://127.0.0.1:${standIn.port}/v1/ws"), object : WebSocket.Listener {
                override fun onText(webSocket: WebSocket, data: CharSequence, last: Boolean): CompletionStage<*>? {
                    inbox.add(data.toString())
                    webSocket.request(1)
                    return null
                }
            }).get(60, TimeUnit.SECONDS)

        fun send(vararg texts: String) = texts.forEachIndexed { i, text ->
            ws.sendText(WireJson.encodeToString(ClientFrameSerializers.serializer(), ClientFrame.Send(chat.id, "c-$text-$i", text)), true).get()
        }
    }

    /** Waits as the screen would: main-looper work runs, then the condition is read. */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            if (condition()) return
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    private fun waitForText(text: String) = waitUntil(text) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** A message bubble: its description starts with the text, then ". " and the time. */
    private fun bubble(text: String) = hasContentDescription("$text. ", substring = true)

    private fun waitForMessage(text: String) = waitUntil(text) { compose.onAllNodes(bubble(text)).fetchSemanticsNodes().isNotEmpty() }

    /** The chat's message list (the chat list under the chat pane scrolls too): the one holding message bubbles. */
    private fun history() = compose.onNode(hasScrollAction() and hasAnyDescendant(hasContentDescription("сообщение ", substring = true)), useUnmergedTree = true)

    private fun click(text: String) = compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)

    @Test
    fun anotherUsersMessageOpensInTheChatWithItsHistoryAndIsMarkedRead() {
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        val boris = Boris(me.user.id)
        boris.send("Привет, Анна!", "Как дела?", "Ты завтра придёшь?")
        waitForText("Ты завтра придёшь?")

        click("Борис")

        // The chat screen: Boris in its header, the whole history above the composer.
        waitForText("Сообщение")
        waitForMessage("Привет, Анна!")
        compose.onNode(bubble("Как дела?")).assertExists()
        compose.onNodeWithText("Сегодня").assertExists()
        // Opening it marks it read up to the newest message, and Boris is told so.
        val read = generateSequence { boris.inbox.poll(60, TimeUnit.SECONDS) }.first { it.contains("\"read\"") }
        assertEquals(true, read.contains("\"seq\":3"))
        // Boris is online, then typing; Anna typing reaches him.
        waitForText("в сети")
        boris.ws.sendText(WireJson.encodeToString(ClientFrameSerializers.serializer(), ClientFrame.Typing(boris.chat.id)), true).get()
        waitForText("печатает")
        compose.onNode(hasSetTextAction()).performTextInput("Д")
        generateSequence { boris.inbox.poll(60, TimeUnit.SECONDS) }.first { it.contains("\"typing\"") }
        boris.ws.abort()
    }

    @Test
    fun textTypedInTheComposerReachesTheOtherAccountAnEmptyOneSendsNothingAndUnsentTextStaysAsDraft() {
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        val boris = Boris(me.user.id)
        boris.send("Привет!")
        waitForText("Привет!")
        click("Борис")
        waitForText("Сообщение")

        // No send button while the field is empty or blank.
        compose.onNodeWithContentDescription("Отправить").assertDoesNotExist()
        compose.onNode(hasSetTextAction()).performTextInput("   ")
        compose.onNodeWithContentDescription("Отправить").assertDoesNotExist()
        compose.onNode(hasSetTextAction()).performTextClearance()

        compose.onNode(hasSetTextAction()).performTextInput("Привет, Борис")
        // Selecting "Привет" brings up the formatting bar; bold goes with the text.
        compose.onNode(hasSetTextAction()).performTextInputSelection(TextRange(0, 6))
        click("Ж")
        compose.onNodeWithContentDescription("Отправить").performSemanticsAction(SemanticsActions.OnClick)
        val received = generateSequence { boris.inbox.poll(60, TimeUnit.SECONDS) }.first { "Привет, Борис" in it }
        assertTrue(received, "\"type\":\"message\"" in received && "bold" in received)
        // The field empties and the message shows in the history.
        waitForMessage("Привет, Борис")
        compose.onNodeWithContentDescription("Отправить").assertDoesNotExist()

        // "Ответить" on Boris's message: the answer carries its id.
        compose.onNode(bubble("Привет!")).performSemanticsAction(SemanticsActions.OnLongClick)
        waitUntil("sheet") { compose.onAllNodes(hasContentDescription("Ответить")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Ответить").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNode(hasSetTextAction()).performTextInput("Да")
        compose.onNodeWithContentDescription("Отправить").performSemanticsAction(SemanticsActions.OnClick)
        val replied = runBlocking { vm.search(boris.chat.id, "Привет!", 1) }.single().id
        val answer = generateSequence { boris.inbox.poll(60, TimeUnit.SECONDS) }.first { "\"text\":\"Да\"" in it }
        assertTrue(answer, "\"replyTo\":$replied" in answer)

        // Text left unsent is the chat's draft: it is back when the chat opens again.
        compose.onNode(hasSetTextAction()).performTextInput("Черновик")
        compose.onNodeWithContentDescription("Назад").performSemanticsAction(SemanticsActions.OnClick)
        click("Борис")
        waitForText("Черновик")
        boris.ws.abort()
    }

    @Test
    fun aColourDotColoursTheSelectionAndBezTsvetaTakesItOff() {
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        val boris = Boris(me.user.id)
        boris.send("Привет!")
        waitForText("Привет!")
        click("Борис")
        waitForText("Сообщение")
        compose.onNode(hasSetTextAction()).performTextInput("Синий и красный")
        compose.onNode(hasSetTextAction()).performTextInputSelection(TextRange(0, 5))
        compose.onNodeWithContentDescription("Синий").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNode(hasSetTextAction()).performTextInputSelection(TextRange(8, 15))
        compose.onNodeWithContentDescription("Красный").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithContentDescription("Без цвета").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithContentDescription("Отправить").performSemanticsAction(SemanticsActions.OnClick)
        val received = generateSequence { boris.inbox.poll(60, TimeUnit.SECONDS) }.first { "Синий и красный" in it }
        // Blue (colorValues' index 3, the index the message text draws by) stays on "Синий"; red
        // (index 0) was taken off "красный". Each entity travels as its own JSON text.
        assertTrue(received, """\"color\":3""" in received && """\"color\":0""" !in received)
        // The history draws "Синий" in that blue.
        waitForMessage("Синий и красный")
        val drawn = compose.onAllNodes(hasText("Синий и красный", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.flatMap { it.spanStyles }
        assertTrue(drawn.toString(), drawn.any { it.item.color == Color(0xFF0090FF) && it.start == 0 && it.end == 5 })
        boris.ws.abort()
    }

    @Test
    fun olderPagesLoadWhenTheOldestLoadedMessageComesIntoView() {
        // Anna's account exists before her phone signs in, so her first backlog holds only the newest 50 of 60.
        val annaId = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
            call("/auth/password", """{"username":"anna_k","password":"password1","create":true,"name":"Анна"}""")).user.id
        val boris = Boris(annaId)
        boris.send(*Array(60) { "сообщение ${it + 1}" })
        waitUntil("60 messages on the server") { boris.inbox.count { "\"ack\"" in it } == 60 }
        runBlocking { vm.loginWithPassword("anna_k", "password1", false, null) }
        waitForText("сообщение 60")

        click("Борис")
        waitForMessage("сообщение 60")
        // Entries are newest first: 50 messages, then the day line of the oldest.
        history().performScrollToIndex(50)
        waitForMessage("сообщение 11")
        // Once the oldest is in view the page before it comes, and the day line moves up to index 60.
        waitUntil("the older page") {
            runCatching { history().performScrollToIndex(60) }.isSuccess &&
                compose.onAllNodes(bubble("сообщение 1")).fetchSemanticsNodes().isNotEmpty()
        }
        // Seq 1 is the start of history: nothing older is asked for.
        assertFalse(runBlocking { vm.loadOlder(boris.chat.id) })
        boris.ws.abort()
    }

    @Test
    fun theUnreadLineSitsAboveTheFirstMessageNotYetRead() {
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        val boris = Boris(me.user.id)
        boris.send("один")
        waitForText("один")
        click("Борис")
        waitUntil("read mark") { vm.cachedChat(boris.chat.id)?.myReadSeq == 1L }
        // The server has it too (Boris is told), so no later chat frame brings back mark 0.
        waitUntil("Boris sees it read") { boris.inbox.any { "\"read\"" in it } }
        compose.onNodeWithContentDescription("Назад").performSemanticsAction(SemanticsActions.OnClick)
        // Only once the chat is closed: an open chat would read the new messages at once.
        waitUntil("the chat closed") {
            compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() && compose.onAllNodes(bubble("один")).fetchSemanticsNodes().isEmpty()
        }
        boris.send("два", "три")
        waitForText("три")

        click("Борис")
        waitForText("Новые сообщения")
        fun top(text: String) = compose.onNode(bubble(text)).fetchSemanticsNode().boundsInRoot.top
        val divider = compose.onNode(hasText("Новые сообщения")).fetchSemanticsNode().boundsInRoot.top
        assertTrue(top("один") < divider && divider < top("два"))
        boris.ws.abort()
    }

    @Test
    fun searchInTheChatCountsTheMatchesAndEarlierStepsBackToOlderOnesBeyondTheLoadedPage() {
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        val boris = Boris(me.user.id)
        // Anna is online, so all 60 are stored; the chat opens on the newest 50.
        boris.send(*Array(60) { if (it % 29 == 0) "яблоко ${it + 1}" else "сообщение ${it + 1}" })
        waitForText("сообщение 60")
        click("Борис")
        waitForMessage("сообщение 60")

        compose.onNodeWithContentDescription("Ещё").performSemanticsAction(SemanticsActions.OnClick)
        compose.onAllNodes(hasText("Поиск")).onLast().performSemanticsAction(SemanticsActions.OnClick)
        compose.onNode(hasSetTextAction() and isFocused()).performTextInput("яблоко")
        // The panel searches once the text has rested 250 ms (of the compose clock, which idling alone does not move).
        compose.mainClock.advanceTimeBy(300)
        waitForText("1 из 3")
        fun step(button: String) = compose.onNodeWithContentDescription(button).performSemanticsAction(SemanticsActions.OnClick)
        step("Раньше")
        waitForText("2 из 3")
        waitForMessage("яблоко 30")
        // The oldest match lies before the loaded page: the jump widens the list to it and shows it.
        step("Раньше")
        waitForText("3 из 3")
        waitForMessage("яблоко 1")
        boris.ws.abort()
    }
}
