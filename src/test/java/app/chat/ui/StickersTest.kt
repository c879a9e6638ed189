/*
 * Runs three sticker flows through MainActivity. @Before builds the activity with
 * Robolectric.buildActivity after resetting the lifecycle factory's static, so each test gets a
 * fresh activity and view model. Helpers create Борис with his own socket and direct chat, make a
 * one-sticker pack over HTTP, list a token's packs, and open the chat with Борис. waitUntil brings
 * the main looper and Compose to idle on every poll. The tests check that a sticker picked in the
 * composer reaches Борис's socket as sticker media, that Добавить набор installs a received
 * sticker's pack, and that Coil caches a received sticker's decoded picture.
 */
package app.chat.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.imageDecoderEnabled
import dev.messenger.app.MainActivity
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.core.Chat
import dev.messenger.core.ClientFrame
import dev.messenger.core.ClientFrameSerializers
import dev.messenger.core.Media
import dev.messenger.core.StickerPack
import dev.messenger.core.StickerPacks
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
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.net.http.WebSocket
import java.util.concurrent.CompletionStage
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/** From MainActivity: a sticker picked in the composer reaches Борис as a sticker; "Добавить набор" on his sticker installs his pack. */
@RunWith(RobolectricTestRunner::class)
class StickersTest {
    /**
     * An empty rule attaches to whatever activity the test launches itself, here the one that
     * start builds.
     */
    @get:Rule val compose = createEmptyComposeRule()

    private lateinit var standIn: StandIn
    private lateinit var start: ActivityController<MainActivity>
    private val http = HttpClient.newHttpClient()
    private val vm get() = start.get().viewModel

    @Before fun start() {
        // Each test gets its own server, so accounts such as boris_p can be created again without
        // clashing.
        standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        // As in SignInJobsTest: lifecycle's factory keeps the previous test's Application in a static.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        // setup() takes the activity through create, start and resume before any test body runs.
        start = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After fun stop() {
        // The session is cleared while the view model is still reachable, before the activity is
        // destroyed and the server stops.
        vm.app.clearSession()
        start.pause().stop().destroy()
        standIn.stop()
        System.clearProperty("messenger.backend")
        System.clearProperty("messenger.chat")
    }

    /**
     * Always a POST. The JSON content type is the default, and mime overrides it for uploads. The
     * body text is returned without a status check.
     */
    private fun call(path: String, body: String, token: String?, mime: String = "application/json"): String = http.send(
        HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).POST(HttpRequest.BodyPublishers.ofString(body)).header("Content-Type", mime)
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 60_000
        while (true) {
            // Each poll first runs the main looper's posted tasks and then waits for Compose to go
            // idle, so the condition sees state set by network callbacks.
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            if (condition()) return
            // The deadline is checked only after the condition fails, so a condition that holds at
            // the last moment still returns.
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }


    /** Борис on his own phone: his account, a direct chat with [userId], his socket and the frames it gets. */
    private fun boris(userId: Long): Triple<AuthVerifyResponse, LinkedBlockingQueue<String>, WebSocket> {
        // Creates boris_p with create:true. Each test calls this once against the fresh server
        // from @Before.
        val boris = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
            call("/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}""", null))
        // The returned chat is discarded; the chat only has to exist for Анна's list to show
        // Борис. Tests that need its id call /chats/direct again with the same userId.
        WireJson.decodeFromString(Chat.serializer(), call("/chats/direct", """{"userId":$userId}""", boris.token))
        val inbox = LinkedBlockingQueue<String>()
        val ws: WebSocket = http.newWebSocketBuilder().header("Authorization", "Bearer ${boris.token}")
            .buildAsync(URI("ws://127.0.0.1:${standIn.port}/v1/ws"), object : WebSocket.Listener {
                // Each fragment is added to the inbox as its own string without looking at last.
                // request(1) asks for the next frame.
                override fun onText(webSocket: WebSocket, data: CharSequence, last: Boolean): CompletionStage<*>? {
                    inbox.add(data.toString())
                    webSocket.request(1)
                    return null
                }
            }).get(60, TimeUnit.SECONDS)
        return Triple(boris, inbox, ws)
    }

    /** [owner]'s new pack [name] with one sticker; its sticker's media. */
    private fun packWithASticker(token: String, title: String, name: String): Pair<StickerPack, Media> {
        val pack = WireJson.decodeFromString(StickerPack.serializer(), call("/stickers", """{"title":"$title","name":"$name"}""", token))
        // Posts the literal string body under kind=sticker with an image/png type. The returned
        // Media is what a sticker pack entry and a Send frame carry.
        val media = WireJson.decodeFromString(Media.serializer(), call("/media?kind=sticker", "png", token, "image/png"))
        // Adds that media to the pack as its only sticker, with 😺 as its emoji.
        call("/stickers/${pack.id}/stickers", """{"mediaId":"${media.id}","emoji":"😺"}""", token)
        return pack to media
    }

    /**
     * Unlike call(), this is a GET, and it returns the pack list as the token's owner sees it.
     */
    private fun packsOf(token: String) = WireJson.decodeFromString(StickerPacks.serializer(), http.send(
        HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1/stickers")).header("Authorization", "Bearer $token").build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()).packs

    private fun openChatWithBoris() {
        waitUntil("Борис") { compose.onAllNodes(hasText("Борис")).fetchSemanticsNodes().isNotEmpty() }
        // The tap goes through the semantics action directly, and the Сообщение text marks the
        // composer as ready.
        compose.onNodeWithText("Борис").performSemanticsAction(SemanticsActions.OnClick)
        waitUntil("composer") { compose.onAllNodes(hasText("Сообщение")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aStickerPickedInTheComposerReachesTheOtherAccountAsASticker() {
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        // Анна's own pack (a new pack is installed for its owner) with one sticker.
        val (_, media) = packWithASticker(me.token, "Котики", "anna_cats")

        // Only the inbox and socket are kept; this test never needs Борис's token.
        val (_, inbox, ws) = boris(me.user.id)
        openChatWithBoris()
        compose.onNodeWithContentDescription("Эмодзи").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Стикеры").performSemanticsAction(SemanticsActions.OnClick)
        waitUntil("the pack") { compose.onAllNodes(hasText("Котики")).fetchSemanticsNodes().isNotEmpty() }
        // The pack has a single sticker, so the first Стикер node is that sticker.
        compose.onAllNodes(hasContentDescription("Стикер")).onFirst().performSemanticsAction(SemanticsActions.OnClick)

        // generateSequence ends at a poll that returns null, so 60 s without a frame makes first
        // throw. Frames without the message type are skipped, and the check runs on raw JSON text.
        val received = generateSequence { inbox.poll(60, TimeUnit.SECONDS) }.first { "\"type\":\"message\"" in it }
        // The received text is the failure message, so a failed check shows the whole frame.
        assertTrue(received, media.id in received && "\"kind\":\"sticker\"" in received)
        ws.abort()
    }

    @Test
    fun addPackInTheMenuOfAStickerSomeoneSentInstallsItsPack() {
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        val (boris, _, ws) = boris(me.user.id)
        // The pack belongs to Борис, so it is not in Анна's list until the menu action installs
        // it.
        val (pack, media) = packWithASticker(boris.token, "Собаки", "boris_dogs")
        // Same userId as inside boris(); this call yields the id of the direct chat for the Send
        // frame.
        val chatId = WireJson.decodeFromString(Chat.serializer(), call("/chats/direct", """{"userId":${me.user.id}}""", boris.token)).id
        ws.sendText(WireJson.encodeToString(ClientFrameSerializers.serializer(), ClientFrame.Send(chatId, "c-1", "", media = media)), true).get()
        openChatWithBoris()
        // Requiring a long-click action limits the match to stickers that offer the menu opened
        // below.
        val sticker = hasContentDescription("Стикер") and SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick)
        waitUntil("the sticker") { compose.onAllNodes(sticker).fetchSemanticsNodes().isNotEmpty() }
        // Precondition: before the long press, Анна's pack list does not contain the pack at all.
        assertTrue(packsOf(me.token).none { it.id == pack.id })
        compose.onNode(sticker).performSemanticsAction(SemanticsActions.OnLongClick)
        compose.onNodeWithContentDescription("Добавить набор").performSemanticsAction(SemanticsActions.OnClick)
        // Polls over HTTP until the pack is listed for Анна and flagged as installed.
        waitUntil("the pack installed") { packsOf(me.token).any { it.id == pack.id && it.installed } }
        ws.abort()
    }

    /** A sticker comes from GET /media/{id} over http, which Coil loads only with its network module. */
    @Test
    fun aStickerSomeoneSentDrawsItsPicture() {
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        val (boris, _, ws) = boris(me.user.id)
        // A real 64×64 RGB PNG encoded by ImageIO on the JVM. It is posted as raw bytes because
        // call() only sends strings.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val media = WireJson.decodeFromString(Media.serializer(), http.send(
            HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1/media?kind=sticker")).POST(HttpRequest.BodyPublishers.ofByteArray(png))
                .header("Content-Type", "image/png").header("Authorization", "Bearer ${boris.token}").build(),
            HttpResponse.BodyHandlers.ofString(),
        ).body())
        val chatId = WireJson.decodeFromString(Chat.serializer(), call("/chats/direct", """{"userId":${me.user.id}}""", boris.token)).id
        ws.sendText(WireJson.encodeToString(ClientFrameSerializers.serializer(), ClientFrame.Send(chatId, "c-1", "", media = media)), true).get()
        // Coil decodes a disk-cached image with ImageDecoder, which Robolectric's legacy graphics cannot open; BitmapFactory it can.
        SingletonImageLoader.setUnsafe(ImageLoader.Builder(vm.app).imageDecoderEnabled(false).build())
        openChatWithBoris()
        // Coil keeps an image in the memory cache only once it has it decoded for the painter.
        val url = vm.mediaUrl(media)
        // Polls until a memory-cache key equals the URL that the view model builds for this media.
        waitUntil("the sticker's picture") { SingletonImageLoader.get(vm.app).memoryCache!!.keys.any { it.key == url } }
        // reset drops the loader set above, so later code gets a default singleton again.
        SingletonImageLoader.reset()
        ws.abort()
    }
}
