package app.chat.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import dev.messenger.app.MainActivity
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.core.BotInfo
import dev.messenger.core.Chat
import dev.messenger.server.StandIn
import dev.messenger.server.WireJson
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** A bot chat started with its start button; the bot's inline button pressed and a command picked from its list reach the bot, which answers;
 * so do its reply keyboard's keys and, once agreed, the phone number. */
@RunWith(RobolectricTestRunner::class)
class BotJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private lateinit var standIn: StandIn
    private lateinit var start: ActivityController<MainActivity>
    private val http = HttpClient.newHttpClient()
    private val vm get() = start.get().viewModel

    @Before fun start() {
        standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        // As in SignInJobsTest: lifecycle's factory keeps the previous test's Application in a static.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        start = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After fun stop() {
        vm.app.clearSession()
        start.pause().stop().destroy()
        standIn.stop()
        System.clearProperty("messenger.backend")
        System.clearProperty("messenger.chat")
    }

    private fun call(method: String, path: String, body: String, token: String? = null): String = http.send(
        HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).method(method, HttpRequest.BodyPublishers.ofString(body))
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            if (condition()) return
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    private fun waitForText(text: String) = waitUntil(text) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun click(text: String) = compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)

    @Test
    fun aBotChatStartsWithItsButtonAndItsButtonsKeysCommandsAndThePhoneReachTheBot() {
        // Boris's bot: /start offers an inline button whose press leads to the "done" step.
        val owner = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
            call("POST", "/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}"""))
        val bot = WireJson.decodeFromString(BotInfo.serializer(),
            call("POST", "/bots", """{"name":"Погодный","username":"weather_bot"}""", owner.token))
        call("PATCH", "/bots/${bot.userId}", """{"description":"Погода на сегодня","commands":[{"command":"week","description":"На неделю"}],
            "scenario":{"start":"hello","commands":{"week":"week"},"fallback":"bye","steps":[
            {"id":"hello","text":"Какой город?","buttons":[{"text":"Москва","goto":"done"},{"text":"Мой номер","phone":true}]},
            {"id":"done","text":"В Москве солнечно"},{"id":"bye","text":"Пожалуйста"},
            {"id":"week","text":"Всю неделю дожди","keyboard":true,"buttons":[{"text":"Спасибо"}]}]}}""", owner.token)
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        call("POST", "/chats/direct", """{"userId":${bot.userId}}""", me.token)
        waitForText("Погодный")
        click("Погодный")

        // An empty bot chat: the bot's description over its start button, which sends /start.
        waitForText("Погода на сегодня")
        click("Запустить")
        waitForText("Какой город?")
        click("Москва")
        waitForText("В Москве солнечно")
        // The server's notice of the press's id ends its wait (the button's spinner).
        waitUntil("the press answered") { vm.session.state().pendingCallbacks.value.isEmpty() }
        // "/" in the field lists the bot's commands; a picked one is sent.
        compose.onNode(hasSetTextAction()).performTextInput("/")
        waitForText("На неделю")
        click("/week")
        waitForText("Всю неделю дожди")
        // That answer brings the bot's reply keyboard; a key sends its label.
        click("Спасибо")
        waitForText("Пожалуйста")
        // The phone button asks first; agreed, the number is shared with the bot.
        click("Мой номер")
        click("Отправить")
        waitUntil("the phone shared") { "phone" in call("GET", "/bots/${bot.userId}/answers", "", owner.token) }
    }

    /** Anna and Boris's weather bot, whose inline mode answers from [inline]; Anna is in a direct chat with it. */
    private fun weatherBot(inline: String = "[]"): Pair<BotInfo, AuthVerifyResponse> {
        val owner = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
            call("POST", "/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}"""))
        val bot = WireJson.decodeFromString(BotInfo.serializer(),
            call("POST", "/bots", """{"name":"Погодный","username":"weather_bot"}""", owner.token))
        call("PATCH", "/bots/${bot.userId}", """{"description":"Погода на сегодня","commands":[{"command":"week","description":"На неделю"}],
            "scenario":{"start":"hello","steps":[{"id":"hello","text":"Какой город?"}],"inline":$inline}}""", owner.token)
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        return bot to me
    }

    @Test
    fun anInlineQueryInTheFieldShowsTheBotsResultsAndATapSendsOneViaTheBot() {
        val (bot, me) = weatherBot("""[{"title":"Москва","text":"Солнечно, +20","description":"Солнечно, +20"},{"title":"Казань","text":"Дождь, +12","description":"Дождь, +12"}]""")
        val chat = WireJson.decodeFromString(Chat.serializer(), call("POST", "/chats/direct", """{"userId":${bot.userId}}""", me.token))
        waitForText("Погодный")
        click("Погодный")
        click("Запустить")
        waitForText("Какой город?")
        // "@bot query" in the field asks the bot (GET /inline) and lists what it found.
        compose.onNode(hasSetTextAction()).performTextInput("@weather_bot моск")
        waitForText("Солнечно, +20")
        check(compose.onAllNodes(hasText("Казань", substring = true)).fetchSemanticsNodes().isEmpty())
        compose.onAllNodes(hasText("Москва", substring = true) and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // The result is sent as Anna's message via the bot (POST /inline/send), and the field starts afresh.
        waitUntil("the result sent") { "Солнечно, +20" in call("GET", "/chats/${chat.id}/messages", "", me.token) }
        waitUntil("the field cleared") { compose.onAllNodes(hasText("@weather_bot моск", substring = true)).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun theBotsHeaderOpensItsProfileWithItsCommands() {
        val (bot, me) = weatherBot()
        val chat = WireJson.decodeFromString(Chat.serializer(), call("POST", "/chats/direct", """{"userId":${bot.userId}}""", me.token))
        waitForText("Погодный")
        click("Погодный")
        waitForText("Погода на сегодня")
        // The header's title opens the chat's info, which for a bot holds its profile (GET /bots/{id}/profile).
        waitUntil("the header") { compose.onAllNodes(hasText("Погодный") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("Погодный") and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Информация")
        waitForText("/week")
        waitForText("На неделю")
        // The profile's start button starts the direct chat with the bot.
        compose.onAllNodes(hasText("Запустить") and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        waitUntil("/start sent") { "Какой город?" in call("GET", "/chats/${chat.id}/messages", "", me.token) }
    }
}
