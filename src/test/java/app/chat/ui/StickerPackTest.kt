/*
 * Drives the sticker tab of a group chat in MainActivity to create a pack and add two pictures
 * through the system picker. A second account then installs the pack and sends one of its stickers
 * back. Each UI step is checked over HTTP against the startStandIn server: GET /stickers must show
 * the pack's title, short name and emoji order. Борис acts only over HTTP and his own WebSocket.
 * Waits that follow picker or network work idle the main looper before reading the semantics tree.
 */
package app.chat.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import dev.messenger.app.MainActivity
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.core.Chat
import dev.messenger.core.ClientFrame
import dev.messenger.core.ClientFrameSerializers
import dev.messenger.core.StickerPack
import dev.messenger.core.StickerPacks
import dev.messenger.server.WireJson
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.net.http.WebSocket
import java.util.concurrent.TimeUnit

/**
 * The sticker tab's "Создать набор" (the first commit's stickerPacksGrid and stickerPackScreen) makes a pack, and "+" adds
 * picked pictures to it, which the pack screen shows with their emoji; Борис installs the pack and his sticker from it reaches Анна's chat.
 */
@RunWith(RobolectricTestRunner::class)
class StickerPackTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aNewPackGetsTwoPickedStickersAndTheOtherMemberSendsOne() {
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        val vm = compose.activity.viewModel
        try {
            val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
            // One helper serves both accounts. token defaults to Анна's, and null sends no
            // Authorization header. A null body means GET, and any other string, even an empty
            // one, means a POST.
            fun call(path: String, body: String?, token: String? = me.token): String = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).apply { token?.let { header("Authorization", "Bearer $it") } }
                    .apply { if (body != null) POST(HttpRequest.BodyPublishers.ofString(body)) }.build(),
                HttpResponse.BodyHandlers.ofString(),
            ).body()
            // Борис is created with create:true and never signs in on the device; the test uses
            // only his token and user id.
            val boris = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
                call("/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}""", null))
            // Борис is the group's other member, and the group's id is where his sticker is sent
            // at the end.
            val group = WireJson.decodeFromString(Chat.serializer(), call("/chats/group", """{"title":"Дача","memberIds":[${boris.user.id}]}"""))
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Дача").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Дача").performClick()
            compose.waitUntil(60_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            // The emoji button opens the panel whose Стикеры tab offers Создать набор.
            compose.onNodeWithContentDescription("Эмодзи").performClick()
            compose.onNodeWithText("Стикеры").performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Создать набор").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Создать набор").performClick()

            compose.waitUntil(60_000) { compose.onAllNodesWithText("Свой набор стикеров").fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction() and hasText("Название")).performTextInput("Котики")
            compose.onNode(hasSetTextAction() and hasText("Короткое имя")).performTextInput("anna_cats")
            // Once the form is open, more than one node can read Создать набор; onLast takes the
            // last match in the semantics tree.
            compose.onAllNodesWithText("Создать набор").onLast().performClick()
            compose.waitUntil(60_000) {
                // The + button appears only after the pack exists, so each poll drains the main
                // looper so that posted results can reach composition.
                shadowOf(Looper.getMainLooper()).idle()
                compose.onAllNodesWithText("+").fetchSemanticsNodes().isNotEmpty()
            }

            // "+" opens the system picker, which answers with one picture.
            fun addPicture(name: String) {
                // Each picture gets its own content URI. The shadow content resolver serves the
                // registered stream when the app opens that URI.
                val picture = Uri.parse("content://picker.example/$name")
                shadowOf(vm.app.contentResolver).registerInputStream(picture, ByteArrayInputStream(ByteArray(64) { it.toByte() }))
                // + starts an activity for a result. Robolectric records it instead of launching
                // it, so the wait polls for the recorded intent.
                compose.onNodeWithText("+").performClick()
                val shadow = shadowOf(compose.activity)
                compose.waitUntil(60_000) { shadow.peekNextStartedActivityForResult() != null }
                val picker = shadow.nextStartedActivityForResult
                // The result is delivered on the UI thread as RESULT_OK with the picture's URI as
                // the data, answering the recorded intent.
                compose.runOnUiThread { shadow.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picture)) }
            }
            // No emoji was chosen for the first picture, and the wait below expects 🙂 beside it.
            addPicture("cat.png")
            // The pack screen draws it as the first commit's cell (ItemContentRenderer kind 3): its picture beside its emoji.
            compose.waitUntil(60_000) {
                shadowOf(Looper.getMainLooper()).idle()
                // useUnmergedTree keeps the emoji text and the Стикер image as separate nodes, so
                // hasAnySibling can pair them.
                compose.onAllNodes(hasText("🙂") and hasAnySibling(hasContentDescription("Стикер")), useUnmergedTree = true)
                    .fetchSemanticsNodes().isNotEmpty()
            }
            // A second one, with another emoji.
            compose.onNodeWithContentDescription("😎").performClick()
            // The 😎 cell was clicked just before this, so this picture should be stored with that
            // emoji.
            addPicture("cool.png")
            var pack: StickerPack? = null
            compose.waitUntil(60_000) {
                shadowOf(Looper.getMainLooper()).idle()
                // singleOrNull yields null both when no pack matches and when more than one does,
                // so the wait needs exactly one pack with stickers in the order 🙂 then 😎.
                pack = WireJson.decodeFromString(StickerPacks.serializer(), call("/stickers", null)).packs
                    .singleOrNull { it.title == "Котики" && it.name == "anna_cats" && it.stickers.map { s -> s.emoji } == listOf("🙂", "😎") }
                pack != null
            }

            // Борис installs the pack and, from his phone, sends its second sticker to Дача: Анна's chat shows it.
            call("/stickers/${pack!!.id}/install", "", boris.token)
            // After the install, Борис's list holds a single pack. Index 1 is the second sticker
            // added, the 😎 one.
            val sticker = WireJson.decodeFromString(StickerPacks.serializer(), call("/stickers", null, boris.token)).packs.single().stickers[1].media
            // The listener overrides nothing: this socket only sends.
            val ws = HttpClient.newHttpClient().newWebSocketBuilder().header("Authorization", "Bearer ${boris.token}")
                .buildAsync(URI("ws://127.0.0.1:${standIn.port}/v1/ws"), object : WebSocket.Listener {}).get(60, TimeUnit.SECONDS)
            // The frame has empty text and the sticker's media. The test waits up to 60 s for the
            // send to complete.
            ws.sendText(WireJson.encodeToString(ClientFrameSerializers.serializer(), ClientFrame.Send(group.id, "b-1", "", media = sticker)), true).get(60, TimeUnit.SECONDS)
            compose.waitUntil(60_000) {
                shadowOf(Looper.getMainLooper()).idle()
                // Requiring a long-click action narrows the match to Стикер nodes that offer one,
                // as the received sticker in the chat does.
                compose.onAllNodes(hasContentDescription("Стикер") and SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick)).fetchSemanticsNodes().isNotEmpty()
            }
            // Closes Борис's socket before finally stops the server.
            ws.abort()
        } finally {
            // Runs even when an assertion fails, so the stored session and properties never reach
            // the next test.
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }
}
