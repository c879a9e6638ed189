/*
 * Three UI tests of a bot's scenario builder, each against its own local server and each reaching
 * the builder the same way: sign in and create a bot through the view model, then tap Настройки,
 * Мои боты and the bot's row. The first edits and deletes steps through the step editor and checks
 * the saved scenario in the JSON of GET /v1/bots. The second checks the summary card's text and
 * its folding, and the third checks the step cards' labels and which step a tap opens. Every test
 * clears the session, stops the server and clears both properties in finally.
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
import org.junit.Assert.assertEquals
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
 * The step editor: Анна adds a message step to her bot's scenario, opens it in the step editor,
 * names it and gives it a button, and saves; the server holds the step so. Then she adds a
 * question after it and deletes the question in its editor (with its confirmation): saved again,
 * the message stays and no longer leads anywhere.
 */
@RunWith(RobolectricTestRunner::class)
class BotStepEditorTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Polls for at least one node matching matcher; onAllNodes is used because onNode would fail
     * while nothing matches. The test fails after 60 seconds.
     */
    private fun waitFor(matcher: androidx.compose.ui.test.SemanticsMatcher) =
        compose.waitUntil(60_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Matches a text field labelled by its content description; the set-text action tells it apart
     * from a plain text node with the same words.
     */
    private fun field(label: String) = hasSetTextAction() and hasContentDescription(label)

    @Test
    fun aStepEditedInTheEditorIsSavedAndADeletedStepTakesItsLinksAlong() {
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
            // Tapping Сообщение adds a message step, and as the only step it is the one the
            // Изменить шаг button below opens.
            compose.onNodeWithText("Сообщение").performSemanticsAction(SemanticsActions.OnClick)
            waitFor(hasText("Изменить шаг"))
            compose.onNodeWithText("Изменить шаг").performSemanticsAction(SemanticsActions.OnClick)

            waitFor(field("Название шага"))
            // performTextReplacement replaces the field's whole text, so whatever name it held
            // before is gone.
            compose.onNode(field("Название шага")).performTextReplacement("Приветствие")
            compose.onNodeWithText("Кнопка").performSemanticsAction(SemanticsActions.OnClick)
            waitFor(field("Текст кнопки"))
            compose.onNode(field("Текст кнопки")).performTextReplacement("Меню")
            compose.onNodeWithText("Готово").performSemanticsAction(SemanticsActions.OnClick)
            // Waits until no name field is left, that is until Готово has closed the editor,
            // before the pane's Сохранить is tapped.
            compose.waitUntil(60_000) { compose.onAllNodes(field("Название шага")).fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText("Сохранить").performSemanticsAction(SemanticsActions.OnClick)

            val token = vm.app.currentSession.value!!.token
            compose.waitUntil(60_000) { "\"title\":\"Приветствие\"" in botsOnServer(standIn.baseUrl, token) }
            val saved = botsOnServer(standIn.baseUrl, token)
            // Checks only the start of the buttons array, so the first button's text must be Меню;
            // the body serves as the failure message.
            assertTrue(saved, saved.contains("\"buttons\":[{\"text\":\"Меню\""))

            // A question after it: the message now leads to it. Deleted in its editor (which asks
            // first), the question takes that link along ("Переходы на него тоже пропадут.").
            compose.onNodeWithText("Вопрос").performSemanticsAction(SemanticsActions.OnClick)
            compose.onNodeWithText("Сохранить").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitUntil(60_000) { "\"type\":\"question\"" in botsOnServer(standIn.baseUrl, token) }
            // Any step with a next value is enough here; after the deletion below, none may
            // remain.
            assertTrue(botsOnServer(standIn.baseUrl, token).contains("\"next\":\""))
            // There is one Изменить шаг per step. Index 1 is taken as the question's, and the wait
            // for the answer-variable field confirms that the question's editor opened.
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Изменить шаг").fetchSemanticsNodes().size == 2 }
            compose.onAllNodesWithText("Изменить шаг")[1].performSemanticsAction(SemanticsActions.OnClick)
            waitFor(field("Сохранить ответ в переменную"))
            compose.onNodeWithText("Удалить").performSemanticsAction(SemanticsActions.OnClick)
            waitFor(hasText("Переходы на него тоже пропадут."))
            // Both the editor and the dialog have an Удалить button. Requiring an ancestor that
            // also holds Удалить шаг? leaves only the dialog's button for onNode.
            compose.onNode(hasText("Удалить") and hasAnyAncestor(hasAnyDescendant(hasText("Удалить шаг?"))))
                .performSemanticsAction(SemanticsActions.OnClick)
            // Back to one Изменить шаг, so the question is gone from the pane before the scenario
            // is saved again.
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Изменить шаг").fetchSemanticsNodes().size == 1 }
            compose.onNodeWithText("Сохранить").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitUntil(60_000) { "\"type\":\"question\"" !in botsOnServer(standIn.baseUrl, token) }
            val after = botsOnServer(standIn.baseUrl, token)
            // The message survives, shown by its title, and no "next":" remains anywhere in the
            // body.
            assertTrue(after, after.contains("\"title\":\"Приветствие\"") && !after.contains("\"next\":\""))
        } finally {
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }

    /**
     * The summary card: above the builder, the scenario's card names the start step and counts the
     * commands and words; it follows a new first step, and a tap folds the builder away and another
     * brings it back.
     */
    @Test
    fun theSummaryCardNamesTheStartStepAndFoldsTheBuilder() {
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
            // Before any step exists, the start is не выбран and both counts are 0. Adding the
            // message step makes it the start, so the card text changes to name Сообщение.
            waitFor(hasText("/start → не выбран · 0 команд · 0 слов"))
            compose.onNodeWithText("Сообщение").performSemanticsAction(SemanticsActions.OnClick)
            waitFor(hasText("/start → Сообщение · 0 команд · 0 слов"))
            waitFor(hasText("Изменить шаг"))

            // The card is found by its full text, which must read the same in both taps. The first
            // tap hides every Изменить шаг, and the second shows it again.
            compose.onNodeWithText("/start → Сообщение · 0 команд · 0 слов").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Изменить шаг").fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText("/start → Сообщение · 0 команд · 0 слов").performSemanticsAction(SemanticsActions.OnClick)
            waitFor(hasText("Изменить шаг"))
        } finally {
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }

    /**
     * The step cards (the first commit's StepContent): each step is a card with its title, "старт"
     * on the start step and its way on ("дальше → Вопрос"); a tap on the message's card opens that
     * step, not the question, in the editor.
     */
    @Test
    fun theStepCardsShowTheStartAndTheWayOnAndATapOpensThatStep() {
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
            compose.onNodeWithText("Сообщение").performSemanticsAction(SemanticsActions.OnClick)
            waitFor(hasText("Изменить шаг"))
            compose.onNodeWithText("Вопрос").performSemanticsAction(SemanticsActions.OnClick)
            // Adding Вопрос after the message gives the message card its way on, дальше → Вопрос.
            waitFor(hasText("старт"))
            waitFor(hasText("дальше → Вопрос"))
            // Exactly one card carries старт, so only the first step is marked.
            assertEquals(1, compose.onAllNodesWithText("старт").fetchSemanticsNodes().size)

            // The tap target is the message card, found by its way-on line. The editor that opens
            // must show a name field but no answer-variable field, which would belong to the
            // question.
            compose.onNodeWithText("дальше → Вопрос").performSemanticsAction(SemanticsActions.OnClick)
            waitFor(field("Название шага"))
            assertTrue(compose.onAllNodes(field("Сохранить ответ в переменную")).fetchSemanticsNodes().isEmpty())
        } finally {
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }

    /**
     * Builds a new HttpClient per call and uses the builder's default GET, with the bearer token,
     * to list the user's bots. The status is not checked, so an error body simply fails the
     * callers' substring checks.
     */
    private fun botsOnServer(baseUrl: String, token: String): String = HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI("$baseUrl/v1/bots")).header("Authorization", "Bearer $token").build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()
}
