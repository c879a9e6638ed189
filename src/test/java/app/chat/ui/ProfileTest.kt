package app.chat.ui

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import dev.messenger.app.MainActivity
import dev.messenger.core.User
import dev.messenger.server.WireJson
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/**
 * From the settings tab Анна opens her profile (SettingsScreens2.profileScreen), changes her
 * name and @username and saves (ChatSendTask kind 5 → PATCH /me), then picks an emoji status
 * (PUT /me/look); the server's GET /me shows them.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun nameAndUsernameAreSaved() {
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        val vm = compose.activity.viewModel
        try {
            val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Настройки").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("Настройки").onFirst().performClick()
            compose.onNodeWithText("Профиль").performClick()
            // The form starts from the stored user, once the users map has it.
            compose.waitUntil(60_000) { compose.onAllNodes(hasSetTextAction() and hasText("anna_k", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction() and hasText("Анна")).performTextReplacement("Анна Кейн")
            compose.onNode(hasSetTextAction() and hasText("anna_k", substring = true)).performTextReplacement("anna_keyn")
            compose.onNodeWithText("Сохранить").performScrollTo().performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Сохранено").fetchSemanticsNodes().isNotEmpty() }

            fun server() = WireJson.decodeFromString(User.serializer(), HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1/me")).header("Authorization", "Bearer ${me.token}").build(),
                HttpResponse.BodyHandlers.ofString(),
            ).body())
            val user = server()
            assertEquals("Анна Кейн" to "anna_keyn", user.name to user.username)

            // The emoji status row (ComposeSectionLambda kind 7) opens the sheet (kind 8); a status
            // picked in its grid goes out with PUT /me/look.
            compose.onNodeWithText("Эмодзи-статус").performScrollTo().performClick()
            compose.waitUntil(60_000) { compose.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("🔥"))
            compose.onNodeWithText("🔥").performClick()
            compose.waitUntil(60_000) { server().emojiStatus == "🔥" }
        } finally {
            // Signs out: the stored session outlives this test in the JVM, and the next ones start signed out.
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }
}
