package app.chat.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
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

/** J18: the sticker tab's "Создать набор" (the first commit's stickerPacksGrid and stickerPackScreen) makes a pack, and "+" adds a picked picture to it, which the pack screen shows with its emoji. */
@RunWith(RobolectricTestRunner::class)
class StickerPackTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aNewPackGetsAPickedSticker() {
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        val vm = compose.activity.viewModel
        try {
            val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
            fun call(path: String, body: String?): String = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).header("Authorization", "Bearer ${me.token}")
                    .apply { if (body != null) POST(HttpRequest.BodyPublishers.ofString(body)) }.build(),
                HttpResponse.BodyHandlers.ofString(),
            ).body()
            call("/chats/group", """{"title":"Дача","memberIds":[]}""")
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Дача").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Дача").performClick()
            compose.waitUntil(60_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("Эмодзи").performClick()
            compose.onNodeWithText("Стикеры").performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Создать набор").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Создать набор").performClick()

            compose.waitUntil(60_000) { compose.onAllNodesWithText("Свой набор стикеров").fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction() and hasText("Название")).performTextInput("Котики")
            compose.onNode(hasSetTextAction() and hasText("Короткое имя")).performTextInput("anna_cats")
            compose.onAllNodesWithText("Создать набор").onLast().performClick()
            compose.waitUntil(60_000) {
                shadowOf(Looper.getMainLooper()).idle()
                compose.onAllNodesWithText("+").fetchSemanticsNodes().isNotEmpty()
            }

            // "+" opens the system picker, which answers with one picture.
            val picture = Uri.parse("content://picker.example/cat.png")
            shadowOf(vm.app.contentResolver).registerInputStream(picture, ByteArrayInputStream(ByteArray(64) { it.toByte() }))
            compose.onNodeWithText("+").performClick()
            val shadow = shadowOf(compose.activity)
            compose.waitUntil(60_000) { shadow.peekNextStartedActivityForResult() != null }
            val picker = shadow.nextStartedActivityForResult
            compose.runOnUiThread { shadow.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picture)) }

            compose.waitUntil(60_000) {
                shadowOf(Looper.getMainLooper()).idle()
                WireJson.decodeFromString(StickerPacks.serializer(), call("/stickers", null)).packs
                    .any { it.title == "Котики" && it.name == "anna_cats" && it.stickers.singleOrNull()?.emoji == "🙂" }
            }
            // The pack screen draws it as the first commit's cell (ItemContentRenderer kind 3): its picture beside its emoji.
            compose.waitUntil(60_000) {
                compose.onAllNodes(hasText("🙂") and hasAnySibling(hasContentDescription("Стикер")), useUnmergedTree = true)
                    .fetchSemanticsNodes().isNotEmpty()
            }
        } finally {
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }
}
