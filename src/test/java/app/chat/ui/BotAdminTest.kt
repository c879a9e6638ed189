/*
 * Drives the bot settings pane through the real activity against a local server from
 * startStandIn(0), checking each result on both sides: what the screen and toasts show, and what
 * the server returns over plain HTTP. Each test signs the owner in and creates the bot through the
 * view model, then navigates with openBotSettings. Server-side setup and checks go through call,
 * which talks to the server directly and bypasses the app. @Before starts the server and publishes
 * its URL. @After ends the session, stops the server and removes the URL, so no later test sees
 * this server.
 */
package app.chat.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import dev.messenger.app.MainActivity
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.core.BotInfo
import dev.messenger.core.Chat
import dev.messenger.core.CreateBotRequest
import dev.messenger.core.MemberInfo
import dev.messenger.server.StandIn
import dev.messenger.server.WireJson
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.serialization.builtins.ListSerializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.File
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/**
 * From the bot's settings ("Мои боты" → the bot): Анна sees and shares the answers table, sends
 * a broadcast that reaches the bot's users (a second one within 10 minutes is refused with the
 * server's message), and adds the bot to her group, where it becomes an admin.
 */
@RunWith(RobolectricTestRunner::class)
class BotAdminTest {
    // Effects resume on the test's main thread, as AndroidUiDispatcher resumes them on a phone: the
    // rule's default (unconfined) resumes them on the IO thread of the call, where a toast fails.
    @OptIn(ExperimentalTestApi::class)
    @get:Rule val compose = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    private lateinit var standIn: StandIn
    /**
     * A getter rather than a stored value, so it always reads the rule's current activity.
     */
    private val vm get() = compose.activity.viewModel

    @Before fun start() {
        standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
    }

    @After fun stop() {
        // The session is cleared while the server is still running; the server is stopped next,
        // and the properties are removed last.
        vm.app.clearSession()
        standIn.stop()
        System.clearProperty("messenger.backend")
        System.clearProperty("messenger.chat")
    }

    @Test
    fun theOwnerSeesTheAnswersAndBroadcastsOnceInTenMinutes() {
        // Returns the second account's auth (for its token) and its direct chat with the bot,
        // where the broadcast is expected to land.
        val (boris, chat) = borisAnswersTheBot(signInWithBot())

        openBotSettings()
        // The pane lists one answer, with the variable and its value, and the answering account's
        // name.
        waitForText("1 ответ")
        waitForText("кофе: Капучино")
        waitForText("Борис")

        broadcast("Сегодня скидка на капучино")
        // Polls the raw JSON of the second account's chat until the broadcast text appears there;
        // this is a substring match on the body, not a parsed message.
        compose.waitUntil(60_000) { "Сегодня скидка на капучино" in call("GET", "/chats/${chat.id}/messages", null, boris.token) }
        // The count in the toast is 1 because only the second account has started the bot.
        compose.waitUntil(60_000) { ShadowToast.getTextOfLatestToast() == "Рассылка отправлена: 1" }

        broadcast("И ещё одна новость")
        // The refusal text is the server's message, shown as a toast; the 10-minute window started
        // with the first broadcast.
        compose.waitUntil(60_000) { ShadowToast.getTextOfLatestToast() == "Рассылка — не чаще раза в 10 минут" }
        // Checked after the toast, so the refused request has already been answered and the text
        // cannot arrive later.
        assertTrue("И ещё одна новость" !in call("GET", "/chats/${chat.id}/messages", null, boris.token))
    }

    /** "Поделиться таблицей" (BotScreenLambda kind 3) shares the answers as a CSV file from the cache. */
    @Test
    fun theOwnerSharesTheAnswersTable() {
        borisAnswersTheBot(signInWithBot())

        openBotSettings()
        waitForText("1 ответ")
        compose.onNodeWithContentDescription("Поделиться таблицей").performSemanticsAction(SemanticsActions.OnClick)
        var chooser: Intent? = null
        // nextStartedActivity removes the intent it returns, so the elvis keeps the first non-null
        // one across polls.
        compose.waitUntil(60_000) { chooser = chooser ?: shadowOf(compose.activity).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("text/csv", send.type)
        // The stream is offered through a content URI with this authority, not as a raw file path.
        assertEquals("yab.messenger.app.files", send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.authority)
        // The shared file is read back from the activity's cache directory by name.
        val csv = File(compose.activity.cacheDir, "answers.csv").readText().lines()
        // The first line is a byte order mark followed by semicolon-separated headers, with the
        // scenario variable as the last column.
        assertEquals("\uFEFFДата;Имя;@имя;кофе", csv[0])
        // Only the end of the row is checked, which leaves the leading date column unconstrained;
        // values are quoted.
        assertTrue(csv[1], csv[1].endsWith(";\"Борис\";\"boris_p\";\"Капучино\""))
    }

    @Test
    fun theOwnerAddsTheBotToHerGroupAsAnAdmin() {
        val bot = signInWithBot()
        val anna = vm.app.currentSession.value!!.token
        // The group is created over HTTP with no other members, so the owner is its only member.
        val group = WireJson.decodeFromString(Chat.serializer(), call("POST", "/chats/group", """{"title":"Кофеманы","memberIds":[]}""", anna))
        // Waits until the app's chat list holds the group; the picker in the next steps needs it
        // there.
        compose.waitUntil(60_000) { vm.chats.value.orEmpty().any { it.chat.id == group.id } }

        openBotSettings()
        compose.onNodeWithText("Добавить в группу или канал").performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Куда добавить @coffee_shop_bot")
        compose.onNodeWithText("Кофеманы").performClick()
        compose.waitUntil(60_000) { ShadowToast.getTextOfLatestToast() == "Бот добавлен в «Кофеманы» и стал админом" }
        // The picker dialog closes after success; its title disappearing marks that.
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Куда добавить @coffee_shop_bot").fetchSemanticsNodes().isEmpty() }

        val members = WireJson.decodeFromString(ListSerializer(MemberInfo.serializer()), call("GET", "/chats/${group.id}/members", null, anna))
        // single throws if the bot appears zero times or more than once among the members.
        assertEquals("admin", members.single { it.user.id == bot.userId }.role)
    }

    /**
     * A picture picked for "Аватарка бота" becomes the bot's avatar through the first commit's
     * upload (app.compose.layout.LambdaDispatcher kind 4), which says so in a toast.
     */
    @Test
    fun theOwnerSetsTheBotsAvatar() {
        val bot = signInWithBot()
        openBotSettings()
        val picture = Uri.parse("content://picker.example/logo.png")
        // The picked URI is made to yield 64 bytes, 0 to 63, when the app opens it.
        shadowOf(vm.app.contentResolver).registerInputStream(picture, ByteArrayInputStream(ByteArray(64) { it.toByte() }))
        compose.onNodeWithText("Аватарка бота").performClick()
        val shadow = shadowOf(compose.activity)
        compose.waitUntil(60_000) { shadow.peekNextStartedActivityForResult() != null }
        val picker = shadow.nextStartedActivityForResult
        // The picker's result is delivered on the UI thread, as RESULT_OK with the picture URI as
        // its data.
        compose.runOnUiThread { shadow.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picture)) }

        compose.waitUntil(60_000) { ShadowToast.getTextOfLatestToast() == "Аватарка обновлена" }
        val anna = vm.app.currentSession.value!!.token
        // The server now reports a non-null avatar URL for the bot.
        assertTrue(WireJson.decodeFromString(BotInfo.serializer(), call("GET", "/bots/${bot.userId}", null, anna)).avatarUrl != null)
    }

    /** Борис starts [bot] and answers its question (the scenario's one step, variable "кофе"). */
    private fun borisAnswersTheBot(bot: BotInfo): Pair<AuthVerifyResponse, Chat> {
        // create:true makes the second account; its token is used to open the chat with the bot.
        val boris = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
            call("POST", "/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}"""))
        val anna = vm.app.currentSession.value!!.token
        // Replaces the bot's scenario with one question step whose answer is stored under "кофе".
        call("PATCH", "/bots/${bot.userId}", """{"scenario":{"start":"q1","steps":[
            {"id":"q1","type":"question","text":"Какой кофе любите?","variable":"кофе"}]}}""", anna)
        val chat = WireJson.decodeFromString(Chat.serializer(), call("POST", "/chats/direct", """{"userId":${bot.userId}}""", boris.token))
        // Posts straight into the backend room under its lock, skipping HTTP; /start runs the
        // scenario, and the next text answers the question. getValue throws if the chat has no
        // room.
        synchronized(standIn.backend) {
            val room = standIn.backend.rooms.getValue(chat.id)
            standIn.backend.post(room, boris.user.id, "", "/start")
            standIn.backend.post(room, boris.user.id, "", "Капучино")
        }
        return boris to chat
    }

    /**
     * create=true signs the owner up; the returned BotInfo supplies the bot's userId.
     */
    private fun signInWithBot(): BotInfo = runBlocking {
        vm.loginWithPassword("anna_k", "password1", true, "Анна")
        vm.app.api.createBot(CreateBotRequest("Кофейня", "coffee_shop_bot"))
    }

    private fun openBotSettings() {
        waitForText("Настройки")
        // Index 0 is taken because more than one node can carry this text.
        compose.onAllNodesWithText("Настройки")[0].performClick()
        compose.onNodeWithText("Мои боты").performClick()
        waitForText("@coffee_shop_bot")
        compose.onNodeWithText("@coffee_shop_bot").performClick()
        // The broadcast button's presence shows that the bot's pane has loaded.
        waitForText("Отправить рассылку")
    }

    private fun broadcast(text: String) {
        // The field is found by its prefilled text and replaced wholesale, not appended to.
        compose.onNode(hasSetTextAction() and hasText("У нас новости", substring = true)).performTextReplacement(text)
        compose.onNodeWithText("Отправить рассылку").performSemanticsAction(SemanticsActions.OnClick)
        // Sending asks for confirmation first; "Отправить" in the dialog commits it.
        waitForText("Отправить рассылку?")
        compose.onNodeWithText("Отправить").performClick()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Sends to /v1 plus the path, adds a bearer header only when a token is given, and sends no
     * body for null. The body is returned whatever the status.
     */
    private fun call(method: String, path: String, body: String?, token: String? = null): String = HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).apply { token?.let { header("Authorization", "Bearer $it") } }
            .method(method, body?.let { HttpRequest.BodyPublishers.ofString(it) } ?: HttpRequest.BodyPublishers.noBody()).build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()
}
