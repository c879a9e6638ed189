package app.chat.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import dev.messenger.app.MainActivity
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.core.BotInfo
import dev.messenger.server.StandIn
import dev.messenger.server.WireJson
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** A bot's web-app button opens its mini app with the server's signed init data; the page can close it, and its data reaches the bot's owner. */
@RunWith(RobolectricTestRunner::class)
class MiniAppTest {
    // Effects resume on the test's main thread, as on a phone (see BotAdminTest): sent data ends in a toast.
    @OptIn(ExperimentalTestApi::class)
    @get:Rule val compose = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    private lateinit var standIn: StandIn
    private val http = HttpClient.newHttpClient()
    private val vm get() = compose.activity.viewModel

    @Before fun start() {
        standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
    }

    @After fun stop() {
        vm.app.clearSession()
        standIn.stop()
        System.clearProperty("messenger.backend")
        System.clearProperty("messenger.chat")
    }

    private fun call(method: String, path: String, body: String, token: String? = null): String = http.send(
        HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).method(method, HttpRequest.BodyPublishers.ofString(body))
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()

    // The rule's own wait: it moves the test clock on, which effects on the test dispatcher need.
    @OptIn(ExperimentalTestApi::class)
    private fun waitUntil(what: String, condition: () -> Boolean) =
        compose.waitUntil(what, 60_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true) or hasContentDescription(text)).fetchSemanticsNodes().isNotEmpty()

    private fun click(text: String) {
        waitUntil(text) { shown(text) }
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    }

    /** The web views the activity holds (the mini app's is an AndroidView inside Compose). */
    private fun webViews(): List<WebView> {
        val found = mutableListOf<WebView>()
        fun walk(view: View) {
            if (view is WebView) found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(compose.activity.window.decorView)
        return found
    }

    @Test
    fun aWebAppButtonOpensTheMiniAppWithTheServersInitDataAndThePageClosesIt() {
        val owner = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
            call("POST", "/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}"""))
        val bot = WireJson.decodeFromString(BotInfo.serializer(),
            call("POST", "/bots", """{"name":"Лавка","username":"shop_bot"}""", owner.token))
        call("PATCH", "/bots/${bot.userId}", """{"scenario":{"start":"hello","steps":[
            {"id":"hello","text":"Добро пожаловать","buttons":[{"text":"Магазин","app":"https://shop.example/app#old"}]}]}}""", owner.token)
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        call("POST", "/chats/direct", """{"userId":${bot.userId}}""", me.token)
        click("Лавка")
        click("Запустить")
        click("Магазин")

        // The app's page gets the init data the server signed for Anna and this bot (POST /webapp/init) in its fragment.
        val data = URLEncoder.encode("user_id=${me.user.id}&bot_id=${bot.userId}&", "UTF-8")
        waitUntil("the page loaded") {
            webViews().any { shadowOf(it).lastLoadedUrl.orEmpty().let { url ->
                url.startsWith("https://shop.example/app#yabloko=$data") && "&tgWebAppData=$data" in url && "hash%3D" in url } }
        }
        check(shown("Открыть в браузере"))

        // The page reaches the app through its bridge (WebViewBridge → WebViewMessageHandler): "close" closes it.
        val bridge = shadowOf(webViews().single()).getJavascriptInterface("YablokoAndroid") as WebViewBridge
        bridge.postMessage("""{"type":"close"}""")
        waitUntil("the app closed") { !shown("Открыть в браузере") }

        // Opened again, the page sends data: POST /webapp/data makes it Anna's answer in the owner's table, and the app closes.
        click("Магазин")
        waitUntil("the page loaded again") { webViews().size == 1 }
        (shadowOf(webViews().single()).getJavascriptInterface("YablokoAndroid") as WebViewBridge).postMessage("""{"type":"data","data":"заказ 42"}""")
        waitUntil("the data reached the owner") { "\"data\":\"заказ 42\"" in call("GET", "/bots/${bot.userId}/answers", "", owner.token) }
        waitUntil("the app closed after sending") { !shown("Открыть в браузере") }
    }
}
