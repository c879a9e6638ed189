/*
 * Checks blocking from a direct chat's info against a local server from startStandIn(0). Each test
 * builds its own MainActivity through Robolectric's ActivityController, and the empty compose rule
 * finds that activity's content. Борис is a raw WebSocket client whose inbox queue collects every
 * frame. The helpers call, waitUntil, tap and bubble drive both sides: HTTP as either user, a loop
 * that idles the main looper and Compose, and taps on the last matching node.
 */
package app.chat.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import dev.messenger.app.MainActivity
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.core.Chat
import dev.messenger.core.ClientFrame
import dev.messenger.core.ClientFrameSerializers
import dev.messenger.core.User
import dev.messenger.server.StandIn
import dev.messenger.server.WireJson
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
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

/**
 * From a direct chat's info: Анна blocks Борис ("Заблокировать"); the server holds the block,
 * Борис is under Настройки → Конфиденциальность → Заблокированные, and what he sends afterwards
 * never reaches her chat.
 */
@RunWith(RobolectricTestRunner::class)
class BlockUserTest {
    /**
     * The empty rule starts no activity itself. It only looks at the one that start() builds.
     */
    @get:Rule val compose = createEmptyComposeRule()

    private lateinit var standIn: StandIn
    private lateinit var start: ActivityController<MainActivity>
    private val http = HttpClient.newHttpClient()
    /**
     * The getter re-reads the view model from the controller on each use.
     */
    private val vm get() = start.get().viewModel

    /**
     * The properties are set before the activity is built, so the app started with it sees the
     * local server.
     */
    @Before fun start() {
        standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        // As in SignInJobsTest: lifecycle's factory keeps the previous test's Application in a static.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        // setup() runs the activity through create, start, resume and visible before the test
        // begins.
        start = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /**
     * The session is cleared while the activity still exists. Then the lifecycle runs down in
     * order (pause, stop, destroy), and the server stops last.
     */
    @After fun stop() {
        vm.app.clearSession()
        start.pause().stop().destroy()
        standIn.stop()
        System.clearProperty("messenger.backend")
        System.clearProperty("messenger.chat")
    }

    /**
     * The token is required, and an empty token still adds the header. A body makes the request a
     * POST, otherwise it is a GET.
     */
    private fun call(path: String, body: String?, token: String): String = http.send(
        HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).header("Authorization", "Bearer $token")
            .apply { if (body != null) POST(HttpRequest.BodyPublishers.ofString(body)) }.build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()

    /**
     * The main looper does not run on Compose's clock, so each pass idles the looper, then
     * Compose, then checks the condition. Passes are 20 ms apart, and after 60 s it fails with the
     * named reason.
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

    /**
     * A single check that does not wait.
     */
    private fun shown(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    /**
     * When several nodes match, such as "Борис" in a list row and in a header, the last one in
     * tree order is tapped.
     */
    private fun tap(matcher: SemanticsMatcher) {
        waitUntil("$matcher") { shown(matcher) }
        compose.onAllNodes(matcher).onLast().performSemanticsAction(SemanticsActions.OnClick)
    }

    /** A message bubble: its description starts with the text, then ". " and the time. */
    private fun bubble(text: String) = hasContentDescription("$text. ", substring = true)

    @Test
    fun aUserBlockedFromTheDirectChatsInfoIsListedAndHisNextMessageNeverArrives() {
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        val boris = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
            call("/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}""", ""))
        // Борис opens the direct chat with Анна's id, so the chat appears in her list.
        val chat = WireJson.decodeFromString(Chat.serializer(), call("/chats/direct", """{"userId":${me.user.id}}""", boris.token))
        val inbox = LinkedBlockingQueue<String>()
        val ws = http.newWebSocketBuilder().header("Authorization", "Bearer ${boris.token}")
            .buildAsync(URI("ws://127.0.0.1:${standIn.port}/v1/ws"), object : WebSocket.Listener {
                // Java's WebSocket delivers one message per request. Without request(1) no frame
                // after this one would arrive.
                override fun onText(webSocket: WebSocket, data: CharSequence, last: Boolean): CompletionStage<*>? {
                    inbox.add(data.toString())
                    webSocket.request(1)
                    return null
                }
            }).get(60, TimeUnit.SECONDS)
        // The inbox is cleared first, and frames that lack the quoted client id are skipped.
        // "\"c-1\"" never matches "\"c-10\"".
        fun borisSends(clientId: String, text: String): String {
            inbox.clear()
            ws.sendText(WireJson.encodeToString(ClientFrameSerializers.serializer(), ClientFrame.Send(chat.id, clientId, text)), true).get()
            // The server's answer to his own frame: an ack, or the refusal with its code.
            while (true) {
                val frame = inbox.poll(60, TimeUnit.SECONDS) ?: error("no answer to $text")
                if ("\"$clientId\"" in frame) return frame
            }
        }
        borisSends("c-1", "Привет, Анна")

        // The first tap opens the chat from the list. Once the message shows, the second tap opens
        // the chat's info from its header.
        tap(hasText("Борис") and hasClickAction())
        waitUntil("his first message") { shown(bubble("Привет, Анна")) }
        tap(hasText("Борис") and hasClickAction())
        tap(hasText("Заблокировать") and hasClickAction())
        // The server's block list names him by username once the block is stored.
        waitUntil("the block on the server") { "boris_p" in call("/blocks", null, me.token) }
        waitUntil("the row offers to unblock") { shown(hasText("Разблокировать")) }

        // The refusal names "blocked". An ack would fail the assertion and print the frame.
        val refused = borisSends("c-2", "После блокировки")
        assertTrue(refused, "\"blocked\"" in refused)
        compose.runOnIdle { start.get().onBackPressedDispatcher.onBackPressed() }
        waitUntil("the chat again") { shown(bubble("Привет, Анна")) }
        // Absence cannot be waited for, so a fixed pause gives a late message time to arrive
        // before the checks.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
        assertFalse(shown(bubble("После блокировки")))
        // The server's history for Анна lacks it too, not only her screen.
        assertFalse("После блокировки" in call("/chats/${chat.id}/messages", null, me.token))

        compose.runOnIdle { start.get().onBackPressedDispatcher.onBackPressed() }
        tap(hasText("Настройки") and hasClickAction())
        waitUntil("Конфиденциальность") { shown(hasText("Конфиденциальность")) }
        // The row may be below the fold, so it is scrolled into view before the tap.
        compose.onAllNodes(hasText("Конфиденциальность") and hasClickAction()).onLast().performScrollTo()
        tap(hasText("Конфиденциальность") and hasClickAction())
        tap(hasText("Заблокированные") and hasClickAction())
        waitUntil("Борис in the blocked list") { shown(hasText("@boris_p")) }
        // Decoding proves the list holds exactly one user, Борис.
        val blocked = WireJson.decodeFromString(ListSerializer(User.serializer()), call("/blocks", null, me.token))
        assertEquals(listOf("Борис"), blocked.map { it.name })
        // abort() drops the socket without a close handshake.
        ws.abort()
    }
}
