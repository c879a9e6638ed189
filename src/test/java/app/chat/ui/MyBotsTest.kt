/*
 * Signs Анна in against a local server, then creates a bot through the UI: Настройки, Мои боты,
 * Новый бот, and the «Поддержка и вопросы» template. It checks the result twice, first as a row in
 * the list and then in the server's own bot list, fetched with the app's session token. Every wait
 * polls the semantics tree for up to 60 seconds. The finally block signs out, stops the server and
 * clears both properties, so a failing step still leaves the next test signed out and
 * unconfigured.
 */
package app.chat.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import dev.messenger.app.MainActivity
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

/** From Настройки → Мои боты Анна makes a bot from a template; it is in the list and on GET /bots. */
@RunWith(RobolectricTestRunner::class)
class MyBotsTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aBotMadeFromATemplateIsInTheList() {
        val standIn = startStandIn(0)
        // Both properties get the same base URL before the activity's view model signs in; finally
        // clears them again.
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        val vm = compose.activity.viewModel
        try {
            // runBlocking holds the test until sign-in returns, so the waits below only have to
            // let the UI catch up.
            runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Настройки").fetchSemanticsNodes().isNotEmpty() }
            // The label can sit on more than one node, and onNodeWithText fails when several
            // match, so the first match is taken.
            compose.onAllNodesWithText("Настройки")[0].performClick()
            compose.onNodeWithText("Мои боты").performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Новый бот").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Новый бот").performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Поддержка и вопросы").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Поддержка и вопросы").performClick()
            // Fields are chosen by order among editable nodes: index 0 gets the bot's name, index
            // 1 its username, so reordering the sheet's fields breaks these lines.
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("Кофейня")
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("coffee_shop_bot")
            // The sheet is taller than the test screen: its button is scrolled into view first.
            compose.onNodeWithText("Создать").performScrollTo().performClick()

            // The list shows the username with a leading @, while the server's JSON checked below
            // has it without.
            compose.waitUntil(60_000) { compose.onAllNodesWithText("@coffee_shop_bot").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Работает").assertExists()
            // !! fails the test here if the session was dropped during the flow; the token is the
            // one this app got at sign-in.
            val bots = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1/bots")).header("Authorization", "Bearer ${vm.app.currentSession.value!!.token}").build(),
                HttpResponse.BodyHandlers.ofString(),
            ).body()
            // The body doubles as the failure message, and the match on raw text expects no space
            // after the colon in the server's JSON.
            assertTrue(bots, bots.contains("\"username\":\"coffee_shop_bot\""))
        } finally {
            // The session is cleared before the server stops, then the properties go, so nothing
            // set up here reaches the next test.
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }
}
