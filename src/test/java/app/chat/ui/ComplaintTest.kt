/*
 * Drives the real MainActivity under Robolectric against a server started for each test, to check
 * that reporting a message goes only through the sheet of reasons. start() points both system
 * properties at the server's baseUrl and then builds the activity. The test signs in through the
 * view model, creates a second account and a direct chat over raw HTTP, and puts a message
 * straight into the server's backend. After each UI step it calls waitUntil, which runs the main
 * looper and the compose clock until the expected nodes appear. stop() signs out and tears
 * everything down.
 */
package app.chat.ui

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
import org.robolectric.shadows.ShadowToast
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/**
 * Through the chat screen: a long press on Борис's message, "Пожаловаться", and the sheet of
 * reasons (ComplaintSheet); a reason's row is the only way to send, and the server gets it. Back
 * closes the sheet before it leaves the chat.
 */
@RunWith(RobolectricTestRunner::class)
class ComplaintTest {
    /**
     * An empty rule launches nothing itself; it works with the activity that start() builds after
     * the reflection reset.
     */
    @get:Rule val compose = createEmptyComposeRule()

    private lateinit var standIn: StandIn
    private lateinit var start: ActivityController<MainActivity>
    private val http = HttpClient.newHttpClient()
    /**
     * Read through the controller on each use, so it is valid only after start() has built the
     * activity.
     */
    private val vm get() = start.get().viewModel

    @Before fun start() {
        standIn = startStandIn(0)
        // Both properties are set before buildActivity, so they are in place when the activity
        // starts.
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        // As in SignInJobsTest: lifecycle's factory keeps the previous test's Application in a static.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        start = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After fun stop() {
        // The session is cleared while the activity and its view model still exist; otherwise it
        // would carry over to the next test in the same JVM.
        vm.app.clearSession()
        // The activity goes through pause, stop and destroy before the server it talks to is
        // stopped.
        start.pause().stop().destroy()
        standIn.stop()
        System.clearProperty("messenger.backend")
        System.clearProperty("messenger.chat")
    }

    /**
     * Posts body to baseUrl + "/v1" + path with a bearer header and returns the response body
     * whatever its status. The empty token used for sign-up sends "Bearer " with nothing after it.
     */
    private fun call(path: String, body: String, token: String): String = http.send(
        HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).POST(HttpRequest.BodyPublishers.ofString(body))
            .header("Authorization", "Bearer $token").build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()

    /**
     * Polls for up to 60 seconds. Each round runs pending main-looper work, waits for compose to
     * settle and only then tests the condition, so results posted to the main thread are seen.
     * After the deadline, check throws IllegalStateException naming what; otherwise it sleeps 20
     * ms and retries.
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
     * True when at least one node matches; an empty list is simply false, where an onNode
     * assertion would throw.
     */
    private fun shown(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    /**
     * Copies the backend's report log under its lock, so assertions compare a snapshot that server
     * threads cannot change midway.
     */
    private fun reports() = synchronized(standIn.backend) { standIn.backend.reports.toList() }

    @Test
    fun aMessageIsReportedWithTheReasonPickedAndNotWithoutOne() {
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        val boris = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
            call("/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}""", ""))
        // The second account opens the direct chat with its own token, naming the first user's id.
        val chat = WireJson.decodeFromString(Chat.serializer(), call("/chats/direct", """{"userId":${me.user.id}}""", boris.token))
        // Posted into the backend directly under its lock, so no client has to send it; his.id is
        // the message id the report must carry.
        val his = synchronized(standIn.backend) {
            standIn.backend.post(standIn.backend.rooms.getValue(chat.id), boris.user.id, "b-1", "Купи слона")
        }
        waitUntil("chat list") { shown(hasText("Борис")) }
        compose.onNodeWithText("Борис").performSemanticsAction(SemanticsActions.OnClick)
        waitUntil("bubble") { shown(hasContentDescription("Купи слона. ", substring = true)) }
        // Long press on the bubble, then the Пожаловаться action, then wait for the sheet's title.
        // It is a local function so the same path can run twice.
        fun openSheet() {
            compose.onNode(hasContentDescription("Купи слона. ", substring = true)).performSemanticsAction(SemanticsActions.OnLongClick)
            waitUntil("actions") { shown(hasContentDescription("Пожаловаться")) }
            compose.onNodeWithContentDescription("Пожаловаться").performSemanticsAction(SemanticsActions.OnClick)
            waitUntil("complaint sheet") { shown(hasText("Пожаловаться на сообщение")) }
        }
        openSheet()
        // One back closes the sheet only: the chat stays, and its message opens the sheet again.
        start.get().onBackPressedDispatcher.onBackPressed()
        waitUntil("sheet closed by back") { !shown(hasText("Пожаловаться на сообщение")) }
        openSheet()

        // The sheet: what can be pressed in it is the reasons, each of which sends; nothing sends without one.
        val pressable = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        // Listed in the order the sheet must show them, because the comparison below also checks
        // order.
        val reasons = listOf("Спам", "Насилие", "Порнография", "Жестокое обращение с детьми", "Наркотики",
            "Мошенничество", "Нарушение авторских прав", "Другое")
        // filter keeps the tree's order, so the test fails if any reason is missing, repeated or
        // out of place.
        assertEquals(reasons, pressable.filter { it in reasons })
        // No clickable text reads as a send or complain button, so a reason row is the only way to
        // send.
        assertEquals(emptyList<String>(), pressable.filter { it.contains("Отправить") || it.contains("Пожаловаться") })
        // Opening the sheet twice has sent nothing.
        assertEquals(emptyList<String>(), reports())

        compose.onNodeWithText("Мошенничество").performSemanticsAction(SemanticsActions.OnClick)
        waitUntil("report") { reports().isNotEmpty() }
        // Exactly one report, naming the reporter, the chat and the message, with fraud as the
        // reason sent for Мошенничество.
        assertEquals(listOf("report from user ${me.user.id}: chat ${chat.id} message ${his.id} reason fraud "), reports())
        waitUntil("toast") { ShadowToast.getTextOfLatestToast() == "Жалоба отправлена" }
        waitUntil("sheet closed") { !shown(hasText("Пожаловаться на сообщение")) }
        // With the sheet gone, back leaves the chat.
        start.get().onBackPressedDispatcher.onBackPressed()
        // The chat counts as left once its bubble is gone from the tree.
        waitUntil("chat left") { !shown(hasContentDescription("Купи слона. ", substring = true)) }
    }
}
