/*
 * Two tests of message actions and shared text on the chat screen. Peer stands for another
 * account: it registers, opens a direct chat with the signed-in user, and keeps an open socket
 * whose incoming frames are parsed into a queue. That lets the test send messages into the app and
 * block until the app sends something back. The first test copies a bubble's text to the
 * clipboard, forwards the message through the chat picker to the second peer, and checks the frame
 * that peer receives and the origin line shown in the UI. The second test delivers an ACTION_SEND
 * intent and checks that its text reaches the next chat opened. Setup and teardown restart the
 * server and activity for each test.
 */
package app.chat.ui

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import dev.messenger.app.MainActivity
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.core.Chat
import dev.messenger.core.ClientFrame
import dev.messenger.core.ClientFrameSerializers
import dev.messenger.core.Forward
import dev.messenger.core.ServerFrame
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

/**
 * Through the chat screen: "Копировать" of a row's sheet copies its text; "Переслать" opens the
 * picker (ChatSearchSheet), and the chat picked there gets the message with its origin. Text shared
 * into the app (ACTION_SEND) is offered in the next chat opened.
 */
@RunWith(RobolectricTestRunner::class)
class ForwardTest {
    /**
     * An empty rule, because the activity comes from the Robolectric controller built in start().
     */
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

    /**
     * Always a POST; the Authorization header is added only when a token is given, so sign-up goes
     * without one.
     */
    private fun call(path: String, body: String, token: String? = null): String = http.send(
        HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).POST(HttpRequest.BodyPublishers.ofString(body))
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()

    /** Another user on their own phone: a direct chat with [userId] and the frames their socket gets. */
    private inner class Peer(username: String, name: String, userId: Long) {
        // Property initializers run in order: account first, then the direct chat using its token,
        // then the socket.
        val auth = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
            call("/auth/password", """{"username":"$username","password":"password1","create":true,"name":"$name"}"""))
        val chat = WireJson.decodeFromString(Chat.serializer(), call("/chats/direct", """{"userId":$userId}""", auth.token))
        // Filled on the socket's listener thread and drained by the test thread, hence a blocking
        // queue.
        val frames = LinkedBlockingQueue<ServerFrame>()
        val ws: WebSocket = http.newWebSocketBuilder().header("Authorization", "Bearer ${auth.token}")
            .buildAsync(URI("ws://127.0.0.1:${standIn.port}/v1/ws"), object : WebSocket.Listener {
                // A text message can arrive in several parts; this buffer joins them until last is
                // true.
                val text = StringBuilder()
                override fun onText(webSocket: WebSocket, data: CharSequence, last: Boolean): CompletionStage<*>? {
                    text.append(data)
                    // Decodes once the message is complete, then clears the buffer for the next
                    // one.
                    if (last) frames += WireJson.decodeFromString(ServerFrame.serializer(), text.toString()).also { text.clear() }
                    // Java's WebSocket delivers further messages only after more are requested, so
                    // each call asks for one more.
                    webSocket.request(1)
                    // Returning null lets the WebSocket reuse the data at once, since it has
                    // already been copied into the buffer.
                    return null
                }
            }).get(60, TimeUnit.SECONDS)

        // The client message id is "c-" plus the text, so distinct texts get distinct ids; get()
        // blocks until sent.
        fun send(text: String) =
            ws.sendText(WireJson.encodeToString(ClientFrameSerializers.serializer(), ClientFrame.Send(chat.id, "c-$text", text)), true).get()

        // Waits up to 60 s per frame, skips every other frame type, and returns the first
        // NewMessage's message; it throws if no frame arrives in time.
        fun newMessage() = generateSequence { frames.poll(60, TimeUnit.SECONDS) ?: error("no message") }
            .filterIsInstance<ServerFrame.NewMessage>().first().message
    }

    /**
     * Polls for up to 60 s: idle the main looper and Compose, test the condition, sleep 20 ms;
     * check throws with the label on timeout.
     */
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

    private fun shown(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    /** A message bubble: its description starts with the text, then ". " and the time. */
    private fun bubble(text: String) = hasContentDescription("$text. ", substring = true)

    /**
     * Long-presses the bubble to open its action sheet, waits for the action by content
     * description, then clicks it.
     */
    private fun pick(text: String, action: String) {
        compose.onNode(bubble(text)).performSemanticsAction(SemanticsActions.OnLongClick)
        waitUntil("sheet") { shown(hasContentDescription(action)) }
        compose.onNodeWithContentDescription(action).performSemanticsAction(SemanticsActions.OnClick)
    }

    /** A picker row: a clickable row whose only text is the chat's title (the list's rows also show the last message). */
    private fun pickerRow(title: String) = hasClickAction() and SemanticsMatcher("only text $title") {
        // Compares the node's full list of texts to exactly the title, so chat-list rows that also
        // show a last message do not match.
        it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(title)
    }

    @Test
    fun aMessageForwardedToAnotherChatArrivesThereWithItsOrigin() {
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        // Both peers open direct chats with the signed-in user; their first messages make those
        // chats show up in the list.
        val boris = Peer("boris_p", "Борис", me.user.id)
        val vera = Peer("vera_s", "Вера", me.user.id)
        boris.send("Как дела?")
        vera.send("Привет")
        waitUntil("chat list") { shown(hasText("Борис")) && shown(hasText("Вера")) }
        compose.onNodeWithText("Борис").performSemanticsAction(SemanticsActions.OnClick)
        waitUntil("bubble") { shown(bubble("Как дела?")) }

        pick("Как дела?", "Копировать")
        val clipboard = start.get().getSystemService(ClipboardManager::class.java)!!
        // A missing clip would turn into the string "null" here and fail the comparison.
        assertEquals("Как дела?", clipboard.primaryClip?.getItemAt(0)?.text.toString())

        pick("Как дела?", "Переслать")
        waitUntil("picker") { shown(hasText("Поиск чата")) && shown(pickerRow("Вера")) }
        compose.onNode(pickerRow("Вера")).performSemanticsAction(SemanticsActions.OnClick)
        // Blocks on the second peer's socket until the forwarded message arrives.
        val forwarded = vera.newMessage()
        // The forward names the original sender by display name and username; the middle field is
        // expected to be null.
        assertEquals(Triple(vera.chat.id, "Как дела?", Forward("Борис", null, "boris_p")),
            Triple(forwarded.chatId, forwarded.text, forwarded.forward))

        // In Вера's chat the row names where it came from.
        waitUntil("picker closed") { !shown(hasText("Поиск чата")) }
        // Goes back to the chat list, then into the chat with the second peer.
        compose.onNodeWithContentDescription("Назад").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Вера").performSemanticsAction(SemanticsActions.OnClick)
        waitUntil("origin") { shown(hasText("Переслано от Борис")) }
        // Drops both peer sockets before the server is stopped in @After.
        boris.ws.abort()
        vera.ws.abort()
    }

    @Test
    fun textSharedIntoTheAppIsOfferedInTheNextChatOpened() {
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        val boris = Peer("boris_p", "Борис", me.user.id)
        boris.send("Как дела?")
        waitUntil("chat list") { shown(hasText("Борис")) }
        // newIntent hands the share to the running activity, as another app's share would.
        start.newIntent(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://example.org/a"))
        compose.onNodeWithText("Борис").performSemanticsAction(SemanticsActions.OnClick)
        // The chat screen offers the pending shared text through this button.
        waitUntil("share sheet") { shown(hasText("Отправить сюда")) }
        compose.onNodeWithText("Отправить сюда").performSemanticsAction(SemanticsActions.OnClick)
        // The text arrives on this peer's socket because the chat opened is the direct chat with
        // this peer.
        assertEquals("https://example.org/a", boris.newMessage().text)
        boris.ws.abort()
    }
}
