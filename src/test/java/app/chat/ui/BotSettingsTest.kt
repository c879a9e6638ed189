/*
 * Drives the app's UI from start to finish against a local server from startStandIn(0). The user
 * signs in and creates a bot through the view model, then taps through settings to that bot, flips
 * its switch and saves. The result is checked on the server with a direct GET of /v1/bots, polled
 * until the saved state appears. The finally block ends the session, stops the server and clears
 * both properties, whatever the outcome.
 */
package app.chat.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import dev.messenger.app.MainActivity
import dev.messenger.core.CreateBotRequest
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** Анна opens her bot from Мои боты, switches it off and saves; GET /bots has it off. */
@RunWith(RobolectricTestRunner::class)
class BotSettingsTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aBotSwitchedOffInItsSettingsIsOffOnTheServer() {
        val standIn = startStandIn(0)
        // Both properties point at the one server, and they are cleared in finally so the next
        // test does not inherit this server's URL.
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        val vm = compose.activity.viewModel
        try {
            runBlocking {
                vm.loginWithPassword("anna_k", "password1", true, "Анна")
                vm.app.api.createBot(CreateBotRequest("Кофейня", "coffee_shop_bot"))
            }
            // The wait condition uses onAllNodes with a non-empty check because onNode would throw
            // while the node is absent. waitUntil fails the test after 60 seconds, and index 0 is
            // taken below because the text may appear on more than one node.
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Настройки").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("Настройки")[0].performClick()
            compose.onNodeWithText("Мои боты").performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("@coffee_shop_bot").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("@coffee_shop_bot").performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Бот включён").fetchSemanticsNodes().isNotEmpty() }
            // The first toggleable node on the bot's pane is taken as its on/off switch, and the
            // semantics OnClick acts on it without a touch gesture.
            compose.onAllNodes(isToggleable())[0].performSemanticsAction(SemanticsActions.OnClick)
            compose.onNodeWithText("Сохранить").performClick()

            // This is a substring match on the raw JSON; with the one bot created here, any
            // "enabled":false belongs to it. The !! on the session holds only while the login is
            // still in place.
            compose.waitUntil(60_000) { botsOnServer(standIn.baseUrl, vm.app.currentSession.value!!.token).contains("\"enabled\":false") }
            val bots = botsOnServer(standIn.baseUrl, vm.app.currentSession.value!!.token)
            assertTrue(bots, bots.contains("\"username\":\"coffee_shop_bot\""))
        } finally {
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }

    private fun botsOnServer(baseUrl: String, token: String): String = HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI("$baseUrl/v1/bots")).header("Authorization", "Bearer $token").build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()
}
