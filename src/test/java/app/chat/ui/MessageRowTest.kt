/*
 * Checks two labels that the chat screen draws above a bubble: the quote on a reply to the app
 * user's own message and the label on a forwarded message. Setup and teardown are as in the other
 * screen tests: a Robolectric-built MainActivity, a server started per test, and a raw WebSocket
 * for the second user whose frames go to borisFrames. The app's user sends a message through the
 * view model, and the second user replies to it and then forwards the reply, waiting for the
 * server's acknowledgement each time. Only then is the chat opened, so both bubbles are already on
 * the server when the screen loads, and the test waits for the «Вы» quote and the «Переслано от»
 * label.
 */
package app.chat.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import dev.messenger.app.MainActivity
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.core.Chat
import dev.messenger.core.ClientFrame
import dev.messenger.core.ClientFrameSerializers
import dev.messenger.core.ForwardRef
import dev.messenger.core.ServerFrame
import dev.messenger.server.StandIn
import dev.messenger.server.WireJson
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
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
 * MessageRow's labels over a bubble: a reply to one's own message quotes it as «Вы», and a forward
 * from a person (no source chat) reads «Переслано от <name>».
 */
@RunWith(RobolectricTestRunner::class)
class MessageRowTest {
    @get:Rule val compose = createEmptyComposeRule()

    private lateinit var standIn: StandIn
    private lateinit var start: ActivityController<MainActivity>
    private val http = HttpClient.newHttpClient()
    private val vm get() = start.get().viewModel
    /**
     * Filled by the socket listener's thread and drained on the test thread by borisGets.
     */
    private val borisFrames = LinkedBlockingQueue<ServerFrame>()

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
     * Always a POST; the bearer header is added only when a token is given, so sign-up runs
     * without one.
     */
    private fun call(path: String, body: String, token: String? = null): String = http.send(
        HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).POST(HttpRequest.BodyPublishers.ofString(body))
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()

    /**
     * Each round runs the main looper's tasks and waits for Compose before testing, with a 60 s
     * deadline checked after the condition.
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

    /**
     * Returns the next queued frame of type F within 60 s in total and drops frames of other
     * types. Each poll waits only for the time that is left; once it runs out, poll returns null
     * and error names the frame type that was expected.
     */
    private inline fun <reified F : ServerFrame> borisGets(): F {
        val until = System.currentTimeMillis() + 60_000
        while (true) {
            val frame = borisFrames.poll(until - System.currentTimeMillis(), TimeUnit.MILLISECONDS) ?: error("Борис got no ${F::class.simpleName}")
            if (frame is F) return frame
        }
    }

    @Test
    fun aReplyToMyMessageQuotesItAsMineAndAForwardNamesItsSender() {
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        val boris = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
            call("/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}"""))
        // The direct chat is created by the second user with the app's user, so the app sees it
        // under that user's name.
        val chat = WireJson.decodeFromString(Chat.serializer(), call("/chats/direct", """{"userId":${me.user.id}}""", boris.token))
        val ws = http.newWebSocketBuilder().header("Authorization", "Bearer ${boris.token}")
            .buildAsync(URI("ws://127.0.0.1:${standIn.port}/v1/ws"), object : WebSocket.Listener {
                val text = StringBuilder()
                override fun onText(webSocket: WebSocket, data: CharSequence, last: Boolean): CompletionStage<*>? {
                    text.append(data)
                    // The parts of a text frame are collected until last is true, then decoded as
                    // one ServerFrame, queued, and the buffer is cleared.
                    if (last) borisFrames += WireJson.decodeFromString(ServerFrame.serializer(), text.toString()).also { text.clear() }
                    // Asks the socket for the next message; without this, the listener would
                    // receive nothing more.
                    webSocket.request(1)
                    return null
                }
            }).get(60, TimeUnit.SECONDS)
        // Encodes the frame with the client frame serializer and blocks until the socket has sent
        // it.
        fun borisSends(frame: ClientFrame) = ws.sendText(WireJson.encodeToString(ClientFrameSerializers.serializer(), frame), true).get()

        vm.sendText(chat.id, "Встречаемся в шесть", null)
        // The app user's message arrives at the second user as NewMessage; its id becomes the
        // replyTo target.
        val mine = borisGets<ServerFrame.NewMessage>().message
        // A reply to the app user's message, so its bubble should quote that message with the app
        // user's own label.
        borisSends(ClientFrame.Send(chat.id, "b-1", "Договорились", replyTo = mine.id))
        val his = borisGets<ServerFrame.Ack>().message
        // A forward with empty text that points at the reply through ForwardRef(chat id, message
        // id), so it has no text of its own.
        borisSends(ClientFrame.Send(chat.id, "b-2", "", forward = ForwardRef(chat.id, his.id)))
        // Waiting for the Ack means the forward is stored before the chat is opened.
        borisGets<ServerFrame.Ack>()

        waitUntil("chat list") { shown(hasText("Борис")) }
        compose.onNodeWithText("Борис").performSemanticsAction(SemanticsActions.OnClick)
        // The reply's bubble quotes the replied message under «Вы»; the forward's bubble names Борис.
        waitUntil("reply quote") { shown(hasText("Вы") and hasText("Встречаемся в шесть")) }
        waitUntil("forward label") { shown(hasText("Переслано от Борис")) }
        // Closes the second user's socket at once, with no closing handshake.
        ws.abort()
    }
}
