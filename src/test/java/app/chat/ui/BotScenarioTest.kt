package app.chat.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isNotSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import dev.messenger.app.MainActivity
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.core.CreateBotRequest
import dev.messenger.server.WireJson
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
 * Анна builds her bot's scenario (a start message with two buttons and a keyword, then a
 * question its first button leads to) and saves it; the server holds it, and the bot's pane reopens
 * showing it. Борис, a second account, starts the bot: the message comes with both buttons (and
 * waits for a press), and writing the keyword brings it again. His press on the first button
 * brings the question, and his answer shows in the bot's answers table when Анна opens it.
 */
@RunWith(RobolectricTestRunner::class)
class BotScenarioTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun field(label: String) = hasSetTextAction() and hasContentDescription(label)

    @Test
    fun aScenarioSavedInTheBuilderReopensAsSavedAndAnswersAnotherAccountsStartAndKeyword() {
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        val vm = compose.activity.viewModel
        try {
            val bot = runBlocking {
                vm.loginWithPassword("anna_k", "password1", true, "Анна")
                vm.app.api.createBot(CreateBotRequest("Кофейня", "coffee_shop_bot"))
            }
            waitForText("Настройки")
            compose.onAllNodesWithText("Настройки")[0].performClick()
            compose.onNodeWithText("Мои боты").performClick()
            waitForText("@coffee_shop_bot")
            compose.onNodeWithText("@coffee_shop_bot").performClick()
            waitForText("Старт, команды и слова")
            compose.onNodeWithText("Сообщение").performSemanticsAction(SemanticsActions.OnClick)
            waitForText("Текст сообщения")
            compose.onNode(hasSetTextAction() and hasText("Текст сообщения")).performTextReplacement("Добро пожаловать в кофейню")
            compose.onNodeWithText("Вопрос").performSemanticsAction(SemanticsActions.OnClick)
            waitForText("Ваш вопрос?")
            compose.onNode(hasSetTextAction() and hasText("Ваш вопрос?")).performTextReplacement("Какой кофе любите?")
            // Two buttons under it, in the step's editor; the first leads to the question.
            compose.onAllNodesWithText("Изменить шаг")[0].performSemanticsAction(SemanticsActions.OnClick)
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Кнопка").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Кнопка").performSemanticsAction(SemanticsActions.OnClick)
            compose.onNodeWithText("Кнопка").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitUntil(60_000) { compose.onAllNodes(field("Текст кнопки")).fetchSemanticsNodes().size == 2 }
            compose.onAllNodes(field("Текст кнопки"))[0].performTextReplacement("Заказать")
            compose.onAllNodes(field("Текст кнопки"))[1].performTextReplacement("Адрес")
            compose.onAllNodes(hasText("Вопрос") and isNotSelected())[0].performSemanticsAction(SemanticsActions.OnClick)
            compose.onNodeWithText("Готово").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitUntil(60_000) { compose.onAllNodes(field("Текст кнопки")).fetchSemanticsNodes().isEmpty() }
            // A keyword for the first step: a message holding "меню" brings it too.
            compose.onAllNodesWithText("Ключевое слово")[0].performSemanticsAction(SemanticsActions.OnClick)
            waitForText("Слова через запятую")
            // Typed key by key, as on a phone: a comma waits for the next word.
            "меню, цены".forEach { compose.onNode(hasSetTextAction() and hasContentDescription("Слова через запятую")).performTextInput("$it") }
            compose.onNodeWithText("Сохранить").performSemanticsAction(SemanticsActions.OnClick)

            val token = vm.app.currentSession.value!!.token
            compose.waitUntil(60_000) { "Добро пожаловать в кофейню" in get(standIn.baseUrl, "/bots", token) }
            val saved = get(standIn.baseUrl, "/bots", token)
            assertTrue(saved, saved.contains("\"start\":\"s1\"") && saved.contains("\"keywords\":[{\"words\":[\"меню\",\"цены\"],\"step\":\"s1\"}]"))

            // Left and opened again, the pane shows the saved steps (GET /bots/{id}).
            compose.runOnIdle { compose.activity.onBackPressedDispatcher.onBackPressed() }
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Старт, команды и слова").fetchSemanticsNodes().isEmpty() }
            waitForText("@coffee_shop_bot")
            compose.onNodeWithText("@coffee_shop_bot").performClick()
            waitForText("Добро пожаловать в кофейню")
            waitForText("Какой кофе любите?")
            waitForText("меню, цены")
            compose.runOnIdle { compose.activity.onBackPressedDispatcher.onBackPressed() }
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Старт, команды и слова").fetchSemanticsNodes().isEmpty() }
            compose.runOnIdle { compose.activity.onBackPressedDispatcher.onBackPressed() }
            compose.waitUntil(60_000) { compose.onAllNodesWithText("@coffee_shop_bot").fetchSemanticsNodes().isEmpty() }

            // Борис, another account, opens a chat with the bot; the app is signed in as him.
            val boris = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
                post(standIn.baseUrl, "/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}""", null))
            post(standIn.baseUrl, "/chats/direct", """{"userId":${bot.userId}}""", boris.token)
            vm.app.clearSession()
            runBlocking { vm.loginWithPassword("boris_p", "password1", false, null) }
            waitForText("Чаты")
            compose.onAllNodesWithText("Чаты")[0].performClick()
            waitForText("Кофейня")
            compose.onNodeWithText("Кофейня").performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Запустить").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Запустить").performSemanticsAction(SemanticsActions.OnClick)
            waitForText("Добро пожаловать в кофейню")
            waitForText("Заказать")
            waitForText("Адрес")
            send("Покажите Меню")
            // Two bubbles of the bot's answer (the chat list's preview has no description).
            compose.waitUntil(60_000) {
                compose.onAllNodes(hasContentDescription("Добро пожаловать в кофейню", substring = true)).fetchSemanticsNodes().size == 2
            }
            // The press brings the question, whose answer the bot saves; Анна sees it in the answers table.
            compose.onAllNodesWithText("Заказать")[0].performSemanticsAction(SemanticsActions.OnClick)
            waitForText("Какой кофе любите?")
            send("Латте")
            compose.waitUntil(60_000) { "Латте" in get(standIn.baseUrl, "/bots/${bot.userId}/answers", token) }
            vm.app.clearSession()
            runBlocking { vm.loginWithPassword("anna_k", "password1", false, null) }
            waitForText("Настройки")
            compose.onAllNodesWithText("Настройки")[0].performClick()
            compose.onNodeWithText("Мои боты").performClick()
            waitForText("@coffee_shop_bot")
            compose.onNodeWithText("@coffee_shop_bot").performClick()
            waitForText("ответ_1: Латте")
        } finally {
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }

    private fun send(text: String) {
        compose.onNode(hasSetTextAction()).performTextInput(text)
        compose.onNode(hasContentDescription("Отправить")).performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun post(baseUrl: String, path: String, body: String, token: String?): String = HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI("$baseUrl/v1$path")).apply { token?.let { header("Authorization", "Bearer $it") } }
            .POST(HttpRequest.BodyPublishers.ofString(body)).build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()

    private fun get(baseUrl: String, path: String, token: String): String = HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI("$baseUrl/v1$path")).header("Authorization", "Bearer $token").build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()
}
