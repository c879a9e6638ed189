package app.chat.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import dev.messenger.app.MainActivity
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.core.Chat
import dev.messenger.core.Media
import dev.messenger.core.StickerPack
import dev.messenger.server.StandIn
import dev.messenger.server.WireJson
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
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
import java.net.http.WebSocket
import java.util.concurrent.CompletionStage
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** J18 through the composer: a sticker of an installed pack, picked in the emoji panel's Стикеры tab, reaches Борис as a sticker. */
@RunWith(RobolectricTestRunner::class)
class StickersTest {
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

    private fun call(path: String, body: String, token: String?, mime: String = "application/json"): String = http.send(
        HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).POST(HttpRequest.BodyPublishers.ofString(body)).header("Content-Type", mime)
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            if (condition()) return
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    @Test
    fun aStickerPickedInTheComposerReachesTheOtherAccountAsASticker() {
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        // Анна's own pack (a new pack is installed for its owner) with one sticker.
        val pack = WireJson.decodeFromString(StickerPack.serializer(), call("/stickers", """{"title":"Котики","name":"anna_cats"}""", me.token))
        val media = WireJson.decodeFromString(Media.serializer(), call("/media?kind=sticker", "png", me.token, "image/png"))
        call("/stickers/${pack.id}/stickers", """{"mediaId":"${media.id}","emoji":"😺"}""", me.token)

        val boris = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
            call("/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}""", null))
        WireJson.decodeFromString(Chat.serializer(), call("/chats/direct", """{"userId":${me.user.id}}""", boris.token))
        val inbox = LinkedBlockingQueue<String>()
        val ws: WebSocket = http.newWebSocketBuilder().header("Authorization", "Bearer ${boris.token}")
            .buildAsync(URI("ws://127.0.0.1:${standIn.port}/v1/ws"), object : WebSocket.Listener {
                override fun onText(webSocket: WebSocket, data: CharSequence, last: Boolean): CompletionStage<*>? {
                    inbox.add(data.toString())
                    webSocket.request(1)
                    return null
                }
            }).get(5, TimeUnit.SECONDS)

        waitUntil("Борис") { compose.onAllNodes(hasText("Борис")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Борис").performSemanticsAction(SemanticsActions.OnClick)
        waitUntil("composer") { compose.onAllNodes(hasText("Сообщение")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Эмодзи").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Стикеры").performSemanticsAction(SemanticsActions.OnClick)
        waitUntil("the pack") { compose.onAllNodes(hasText("Котики")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasContentDescription("Стикер")).onFirst().performSemanticsAction(SemanticsActions.OnClick)

        val received = generateSequence { inbox.poll(10, TimeUnit.SECONDS) }.first { "\"type\":\"message\"" in it }
        assertTrue(received, media.id in received && "\"kind\":\"sticker\"" in received)
        ws.abort()
    }
}
