/*
 * Walks a bot's two confirmed actions in the UI against a local server: reissuing its token and
 * deleting it. Each dialog is opened by a button whose text repeats inside the dialog, so
 * dialogButton picks the copy inside the dialog. Each step is confirmed first on the server
 * through GET /v1/bots and then in the pane.
 */
package app.chat.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
 * The bot's confirmations: Анна issues her bot a new token ("Выпустить новый токен?") and the pane
 * shows the server's new one; then she deletes the bot ("Удалить бота «Кофейня»?"): the server
 * holds no bot and the pane is left for "Мои боты".
 */
@RunWith(RobolectricTestRunner::class)
class BotTokenDeleteTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Waits up to 60 seconds for any node with exactly this text.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** The dialog's own button: the node with [text] under the dialog titled [title]. */
    private fun dialogButton(title: String, text: String) =
        compose.onNode(hasText(text) and hasAnyAncestor(hasAnyDescendant(hasText(title))))

    @Test
    fun aNewTokenIsShownAndADeletedBotIsGone() {
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        val vm = compose.activity.viewModel
        try {
            // runBlocking returns the created bot, and the pane must show that bot's token before
            // any action.
            val bot = runBlocking {
                vm.loginWithPassword("anna_k", "password1", true, "Анна")
                vm.app.api.createBot(CreateBotRequest("Кофейня", "coffee_shop_bot"))
            }
            waitFor("Настройки")
            compose.onAllNodesWithText("Настройки")[0].performClick()
            compose.onNodeWithText("Мои боты").performClick()
            waitFor("@coffee_shop_bot")
            compose.onNodeWithText("@coffee_shop_bot").performClick()
            // The !! expects createBot to have returned a token; the pane is ready once it shows
            // that token.
            waitFor(bot.token!!)

            compose.onNodeWithText("Выпустить").performSemanticsAction(SemanticsActions.OnClick)
            waitFor("Старый сразу перестанет работать.")
            dialogButton("Выпустить новый токен?", "Выпустить").performSemanticsAction(SemanticsActions.OnClick)
            val token = vm.app.currentSession.value!!.token
            // The reissue counts as done once the old token has left the server's list, and only
            // then is the new value read.
            compose.waitUntil(60_000) { bot.token!! !in botsOnServer(standIn.baseUrl, token) }
            // The first "token" value in the body is taken, which with one bot is its new token.
            // The pane must then show the same string.
            val fresh = Regex("\"token\":\"([^\"]+)\"").find(botsOnServer(standIn.baseUrl, token))!!.groupValues[1]
            waitFor(fresh)

            compose.onNodeWithText("Удалить бота").performSemanticsAction(SemanticsActions.OnClick)
            waitFor("Он перестанет отвечать, токен перестанет работать. Это нельзя отменить.")
            dialogButton("Удалить бота «Кофейня»?", "Удалить").performSemanticsAction(SemanticsActions.OnClick)
            // The server must drop the bot first. Then the pane must go back to the list,
            // recognised by Новый бот, with no row for the bot.
            compose.waitUntil(60_000) { "coffee_shop_bot" !in botsOnServer(standIn.baseUrl, token) }
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Новый бот").fetchSemanticsNodes().isNotEmpty() }
            assertTrue(compose.onAllNodesWithText("@coffee_shop_bot").fetchSemanticsNodes().isEmpty())
        } finally {
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }

    /**
     * Builds a new client per call and sends a default GET with the bearer token; the body is
     * returned without checking the status.
     */
    private fun botsOnServer(baseUrl: String, token: String): String = HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI("$baseUrl/v1/bots")).header("Authorization", "Bearer $token").build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()
}
