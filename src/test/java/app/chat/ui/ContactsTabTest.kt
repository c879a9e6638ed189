package app.chat.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import android.os.Looper
import app.model.ChatKind
import dev.messenger.app.MainActivity
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.server.WireJson
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/**
 * On the Контакты tab Анна finds Борис by his @username and writes to him: the direct chat opens
 * and is in her list. A name nobody has gets UserLookupCoroutine's not-found hint.
 */
@RunWith(RobolectricTestRunner::class)
class ContactsTabTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun findByUsernameAndStartADirectChat() {
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        val vm = compose.activity.viewModel
        try {
            runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
            // Борис signs up on another phone.
            val boris = WireJson.decodeFromString(AuthVerifyResponse.serializer(), HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1/auth/password")).POST(HttpRequest.BodyPublishers.ofString(
                    """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}""")).build(),
                HttpResponse.BodyHandlers.ofString(),
            ).body())

            compose.waitUntil(60_000) { compose.onAllNodesWithText("Контакты").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Контакты").performClick()
            // A name nobody has: the server's 404 becomes the fixed hint.
            compose.onNode(hasSetTextAction()).performTextInput("@nobody_here")
            compose.onNodeWithText("Найти").performScrollTo().performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Никого не нашли: проверьте номер или @имя").fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextClearance()
            compose.onNode(hasSetTextAction()).performTextInput("@boris_p")
            compose.onNodeWithText("Найти").performScrollTo().performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Написать").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Борис").assertExists()
            compose.onNodeWithText("Написать").performScrollTo().performClick()

            // The chat opens over the tab (its empty history), and the direct chat is in the list's data.
            val until = System.currentTimeMillis() + 60_000
            while (compose.onAllNodesWithText("Напишите первое сообщение").fetchSemanticsNodes().isEmpty() ||
                vm.chats.value.orEmpty().none { it.chat.kind == ChatKind.DIRECT && it.chat.peerId == boris.user.id }) {
                check(System.currentTimeMillis() < until) { "the chat did not open" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        } finally {
            // Signs out: the stored session outlives this test in the JVM, and the next ones start signed out.
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }
}
