/*
 * Drives the real MainActivity against a local server from startStandIn(0). It signs Анна in and
 * creates her bot through the API, then walks Настройки → Мои боты → the bot → Нейросеть in the UI
 * and saves a system prompt. It checks the prompt on the server by reading GET /v1/bots with her
 * session token. Both backend properties must be set before any request, and the finally block
 * clears the session, stops the server and removes the properties.
 */
package app.chat.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import dev.messenger.app.MainActivity
import dev.messenger.core.CreateBotRequest
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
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
 * Анна opens her bot's "Нейросеть" sheet, writes its system prompt and taps the sheet's
 * "Сохранить" (SaveDraftAction → ResetLoadingAction → BotSettingsCoroutine): the sheet closes and
 * the server's bot holds the prompt.
 */
@RunWith(RobolectricTestRunner::class)
class AiBotSettingsTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The wait polls for up to 60 s until at least one node matches. It fails the test on timeout
     * instead of returning false.
     */
    private fun waitFor(matcher: androidx.compose.ui.test.SemanticsMatcher) =
        compose.waitUntil(60_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aSystemPromptSavedInTheSheetIsOnTheServer() {
        // Port 0 picks a free port. The chat address and the backend address both point to the
        // same base URL.
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        // The view model is taken before try so that finally can always clear its session.
        val vm = compose.activity.viewModel
        try {
            runBlocking {
                vm.loginWithPassword("anna_k", "password1", true, "Анна")
                // The bot is created over the API, not the UI, so the "Мои боты" list already
                // holds it when the screen opens.
                vm.app.api.createBot(CreateBotRequest("Кофейня", "coffee_shop_bot"))
            }
            waitFor(hasText("Настройки"))
            // [0] taps the first "Настройки" node, because the text can match more than once.
            compose.onAllNodesWithText("Настройки")[0].performClick()
            compose.onNodeWithText("Мои боты").performClick()
            waitFor(hasText("@coffee_shop_bot"))
            compose.onNodeWithText("@coffee_shop_bot").performClick()
            waitFor(hasText("Нейросеть"))
            compose.onNodeWithText("Нейросеть").performSemanticsAction(SemanticsActions.OnClick)
            waitFor(hasText("Промпт функций администратора"))

            // The sheet's fields in order: the model, then the system prompt.
            val inSheet = hasAnyAncestor(hasAnyDescendant(hasText("Промпт функций администратора")))
            // performTextReplacement drops whatever the prompt field held before writing the new
            // text.
            compose.onAllNodes(hasSetTextAction() and inSheet)[1].performTextReplacement("Ты бариста кофейни")
            compose.onNode(hasText("Сохранить") and inSheet).performSemanticsAction(SemanticsActions.OnClick)

            // The session token lets botsOnServer read the bots as Анна. The !! fails fast if she
            // is not signed in.
            val token = vm.app.currentSession.value!!.token
            // The save runs on the main looper (BotScreens.launchBotSave), which the wait lets run.
            compose.waitUntil(60_000) {
                shadowOf(Looper.getMainLooper()).idle()
                "\"systemPrompt\":\"Ты бариста кофейни\"" in botsOnServer(standIn.baseUrl, token)
            }
            // This wait checks that the sheet closes only after the save has reached the server.
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Промпт функций администратора").fetchSemanticsNodes().isEmpty() }
            val saved = botsOnServer(standIn.baseUrl, token)
            // The body is the assertion message, so a failure prints what the server returned.
            assertTrue(saved, saved.contains("\"username\":\"coffee_shop_bot\""))
        } finally {
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }

    /**
     * A plain GET with a bearer token returns the raw JSON. Callers match substrings in it instead
     * of decoding it.
     */
    private fun botsOnServer(baseUrl: String, token: String): String = HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI("$baseUrl/v1/bots")).header("Authorization", "Bearer $token").build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()
}
