/*
 * Checks that the captcha and delete-links switches in a bot's settings reach the server when
 * saved. The single test starts its own server and publishes its URL. It signs in and creates the
 * bot through the view model, then toggles both switches and saves. Finally it polls GET /v1/bots
 * for both flags, and the finally block undoes the setup even when a step fails.
 */
package app.chat.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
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

/**
 * Group moderation: Анна turns on her bot's captcha for newcomers and the deleting of links in
 * its settings (GroupRulesCard kinds 0 and 1) and saves; the server holds both rules.
 */
@RunWith(RobolectricTestRunner::class)
class BotGroupRulesTest {
    /**
     * Uses the rule's default dispatcher; no toast is checked here.
     */
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun captchaAndLinkRulesSwitchedOnInTheBotSettingsAreSaved() {
        // Started inside the test, not in @Before, so the finally block below owns its shutdown.
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        val vm = compose.activity.viewModel
        try {
            runBlocking {
                vm.loginWithPassword("anna_k", "password1", true, "Анна")
                vm.app.api.createBot(CreateBotRequest("Кофейня", "coffee_shop_bot"))
            }
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Настройки").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("Настройки")[0].performClick()
            compose.onNodeWithText("Мои боты").performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("@coffee_shop_bot").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("@coffee_shop_bot").performClick()
            compose.waitUntil(60_000) { compose.onAllNodes(hasText("Капча «Я не робот»")).fetchSemanticsNodes().isNotEmpty() }
            // The switch is scrolled into view before its click action is invoked.
            compose.onNodeWithText("Капча «Я не робот»").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
            compose.waitUntil(60_000) { compose.onAllNodes(hasText("Удалять ссылки")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Удалять ссылки").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
            // Both switches go out in this single save, so the later read expects both flags.
            compose.onNodeWithText("Сохранить").performSemanticsAction(SemanticsActions.OnClick)

            val token = vm.app.currentSession.value!!.token
            // Polls the raw JSON for the captcha flag, then reads once more and asserts the links
            // flag, printing the body on failure.
            compose.waitUntil(60_000) { "\"captcha\":true" in botsOnServer(standIn.baseUrl, token) }
            val bots = botsOnServer(standIn.baseUrl, token)
            assertTrue(bots, bots.contains("\"deleteLinks\":true"))
        } finally {
            // Same order as the other bot tests: session, then server, then properties.
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }

    /**
     * Authenticated GET of the owner's bots, returned as the unparsed body.
     */
    private fun botsOnServer(baseUrl: String, token: String): String = HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI("$baseUrl/v1/bots")).header("Authorization", "Bearer $token").build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()
}
