/*
 * Runs the photo path end to end. A group with a second member is created over HTTP. The attach
 * menu's Фото starts a picker for result, and the test answers it with a content URI backed by a
 * 60×30 PNG. In the editor opened from Изменить, the photo is turned once, captioned and sent. The
 * test then reads the group's messages and the media bytes with the second member's token. The
 * photo load, save and upload finish on the main looper, so every wait also moves that looper's
 * clock forward 50 ms per poll.
 */
package app.chat.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.semantics.SemanticsProperties
import dev.messenger.app.MainActivity
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.core.Chat
import dev.messenger.core.Message
import dev.messenger.server.WireJson
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.File
import java.net.URI
import java.time.Duration
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import javax.imageio.ImageIO

/**
 * A picked photo opens in the first commit's image editor (showCaptionDialog) from the
 * attachment preview's "Изменить"; turned once and captioned there, it reaches the group's other member turned, with its caption.
 */
@RunWith(RobolectricTestRunner::class)
class EditedPhotoTest {
    /**
     * This rule launches MainActivity before the test body runs, so compose.activity and its view
     * model are ready at once.
     */
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aTurnedPhotoGoesOutTurnedWithItsCaption() {
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        val vm = compose.activity.viewModel
        try {
            val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
            // POST helper. A null token sends no Authorization header, as sign-up needs.
            fun post(path: String, body: String, token: String?): String = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).apply { token?.let { header("Authorization", "Bearer $it") } }
                    .POST(HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.ofString(),
            ).body()
            // Борис, the group's other member, reads what arrives.
            val boris = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
                post("/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}""", null))
            // GET as the second member that returns raw bytes, so the same helper serves the JSON
            // history and the image file.
            fun get(path: String): HttpResponse<ByteArray> = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).header("Authorization", "Bearer ${boris.token}").build(),
                HttpResponse.BodyHandlers.ofByteArray(),
            )
            // The second member is added when the group is created, so he can later read what is
            // sent.
            val group = WireJson.decodeFromString(Chat.serializer(), post("/chats/group", """{"title":"Дача","memberIds":[${boris.user.id}]}""", me.token))
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Дача").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Дача").performClick()
            compose.waitUntil(60_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("Прикрепить").performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Фото").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Фото").performClick()

            // The system picker answers with a landscape photo, 60 by 30.
            val file = File(vm.app.cacheDir, "veranda.png")
            // Width 60 and height 30, a landscape image, so a single turn must swap the sides.
            ImageIO.write(BufferedImage(60, 30, BufferedImage.TYPE_INT_RGB), "png", file)
            val photoUri = Uri.parse("content://picker.example/veranda.png")
            // The shadow content resolver serves the picker URI from the file, opening a fresh
            // stream each time.
            shadowOf(vm.app.contentResolver).registerInputStreamSupplier(photoUri) { file.inputStream() }
            val shadow = shadowOf(compose.activity)
            // The app must have launched the picker for result before the test answers it.
            compose.waitUntil(60_000) { shadow.peekNextStartedActivityForResult() != null }
            val picker = shadow.nextStartedActivityForResult
            // The result is delivered on the UI thread with the URI as the intent's data.
            compose.runOnUiThread { shadow.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photoUri)) }

            compose.waitUntil(60_000) { compose.onAllNodesWithText("Изменить").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Изменить").performClick()
            // The send button is enabled once the editor has the photo.
            val sendReady = hasContentDescription("Отправить") and SemanticsMatcher.keyNotDefined(SemanticsProperties.Disabled)
            // The photo loads off the main thread and lands on the main looper: its clock moves on.
            compose.waitUntil(180_000) {
                // idleFor moves the looper clock forward, so delayed posts also run, not only work
                // that is already due.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                // Send counts as ready once the Disabled property is absent from its node.
                compose.onAllNodes(sendReady).fetchSemanticsNodes().isNotEmpty()
            }
            compose.onNodeWithContentDescription("Повернуть").performClick()
            // Matches the caption field inside the dialog, not the chat's own message field, which
            // also accepts text.
            compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("Веранда")
            compose.onNode(sendReady).performClick()

            // The save and the upload resume on the main looper, which the compose clock does not run.
            var sent: Message? = null
            compose.waitUntil(180_000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                // Each poll reads the group's history as the second member. The photo counts as
                // sent once a message carries photo media.
                val messages = WireJson.decodeFromString(ListSerializer(Message.serializer()), String(get("/chats/${group.id}/messages").body()))
                sent = messages.firstOrNull { it.media?.kind == "photo" }
                sent != null
            }
            // The caption typed in the editor arrives as the message's text.
            assertEquals("Веранда", sent!!.text)
            val bytes = get("/media/${sent!!.media!!.id}").body()
            val photo = ImageIO.read(ByteArrayInputStream(bytes))
            // A 60×30 photo turned once arrives 30 wide and 60 tall; the pair compares both sides
            // in one assertion.
            assertEquals(30 to 60, photo.width to photo.height)
        } finally {
            // Runs even when an assertion fails, so the next test starts signed out with no server
            // left running.
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }
}
