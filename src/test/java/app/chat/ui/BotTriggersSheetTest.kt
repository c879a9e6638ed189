/*
 * Adds and names a bot command through the triggers sheet in the UI, against a local server, then
 * checks the saved name in GET /v1/bots and in the pane. Matchers are scoped to the sheet by an
 * ancestor that also holds its Если бот не понял сообщение row. The pane's Сохранить is tapped
 * only after that row is gone, which means the sheet has closed.
 */
package app.chat.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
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
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/**
 * Commands: Анна opens her bot's sheet of start, commands and words (BotScreenLambda kind 4),
 * adds a command that starts her message step, names it "/Menu", and saves; the server holds "menu".
 */
@RunWith(RobolectricTestRunner::class)
class BotTriggersSheetTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Polls up to 60 seconds for at least one node matching matcher.
     */
    private fun waitFor(matcher: androidx.compose.ui.test.SemanticsMatcher) =
        compose.waitUntil(60_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aCommandAddedAndNamedInTheSheetIsSaved() {
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        val vm = compose.activity.viewModel
        try {
            runBlocking {
                vm.loginWithPassword("anna_k", "password1", true, "Анна")
                vm.app.api.createBot(CreateBotRequest("Кофейня", "coffee_shop_bot"))
            }
            waitFor(hasText("Настройки"))
            compose.onAllNodesWithText("Настройки")[0].performClick()
            compose.onNodeWithText("Мои боты").performClick()
            waitFor(hasText("@coffee_shop_bot"))
            compose.onNodeWithText("@coffee_shop_bot").performClick()
            waitFor(hasText("Старт, команды и слова"))
            // A message step is added first, so the new command has a step to start.
            compose.onNodeWithText("Сообщение").performSemanticsAction(SemanticsActions.OnClick)
            waitFor(hasText("Изменить шаг"))

            // onNodeWithText matches the whole text by default, so Изменить does not also match
            // the Изменить шаг button.
            compose.onNodeWithText("Изменить").performSemanticsAction(SemanticsActions.OnClick)
            waitFor(hasText("Если бот не понял сообщение"))
            // The sheet's own rows (the pane behind it has a "Команда" button of its command menu).
            val inSheet = hasAnyAncestor(hasAnyDescendant(hasText("Если бот не понял сообщение")))
            compose.onNode(hasText("Команда") and inSheet).performSemanticsAction(SemanticsActions.OnClick)
            // Matches the command's name field inside the sheet by its set-text action and content
            // description.
            val name = hasSetTextAction() and hasContentDescription("Команда") and inSheet
            waitFor(name)
            // A command's name is lowercase letters, digits and "_" (ViewTask kind 4).
            compose.onNode(name).performTextReplacement("/Menu")
            compose.onNode(hasText("Готово") and inSheet).performSemanticsAction(SemanticsActions.OnClick)
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Если бот не понял сообщение").fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText("Сохранить").performSemanticsAction(SemanticsActions.OnClick)

            val token = vm.app.currentSession.value!!.token
            // The server key is menu, so neither the slash nor the capital from /Menu is kept.
            // This raw substring needs the JSON written without spaces.
            compose.waitUntil(60_000) { "\"commands\":{\"menu\":" in botsOnServer(standIn.baseUrl, token) }
            // substring = true lets the pane's line hold more text around /menu.
            waitFor(hasText("/menu", substring = true))
            val saved = botsOnServer(standIn.baseUrl, token)
            // The body doubles as the failure message, so a failure prints what the server holds.
            assertTrue(saved, !saved.contains("\"cmd1\""))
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
