package app.chat.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import dev.messenger.app.MainActivity
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.core.Chat
import dev.messenger.core.ClientFrame
import dev.messenger.core.ClientFrameSerializers
import dev.messenger.core.Media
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.net.http.WebSocket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/**
 * The composer's "Прикрепить" (the first commit's AttachmentPicker) → Фото, Видео, Файл → the system picker → the caption
 * preview («Подпись»): a captioned photo, a video (VideoUploadJob) and a file sent as a file reach the other member, the photo
 * and video with their size; his video back shows as a video card and plays in the viewer.
 */
@RunWith(RobolectricTestRunner::class)
class AttachmentSendTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aPickedPhotoVideoAndFileReachTheOtherMember() {
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        val vm = compose.activity.viewModel
        try {
            val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
            fun call(path: String, body: String?, token: String? = me.token, bytes: ByteArray? = body?.toByteArray()): String = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).apply { token?.let { header("Authorization", "Bearer $it") } }
                    .apply { if (bytes != null) POST(HttpRequest.BodyPublishers.ofByteArray(bytes)) }.build(),
                HttpResponse.BodyHandlers.ofString(),
            ).body()
            val boris = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
                call("/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}""", null))
            val group = WireJson.decodeFromString(Chat.serializer(), call("/chats/group", """{"title":"Дача","memberIds":[${boris.user.id}]}"""))
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Дача").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Дача").performClick()
            compose.waitUntil(60_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            // "Прикрепить" → [item]; the system picker answers with a file the test made, as a content URI.
            fun pick(item: String, name: String, bytes: ByteArray = ByteArray(4096) { it.toByte() }) {
                val file = File(vm.app.cacheDir, name).apply { writeBytes(bytes) }
                val uri = Uri.parse("content://picker.example/$name")
                shadowOf(vm.app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
                compose.onNodeWithContentDescription("Прикрепить").performClick()
                compose.waitUntil(60_000) { compose.onAllNodesWithText(item).fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithText(item).performClick()
                val shadow = shadowOf(compose.activity)
                compose.waitUntil(60_000) { shadow.peekNextStartedActivityForResult() != null }
                val picker = shadow.nextStartedActivityForResult
                compose.runOnUiThread { shadow.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri)) }
                compose.waitUntil(60_000) { compose.onAllNodesWithText("Отправить файлом").fetchSemanticsNodes().isNotEmpty() }
            }
            // A 60×30 photo; the picked video is 640×360 and 5 s long (MediaMetadataRetriever's keys 9, 18, 19).
            pick("Фото", "veranda.jpg", ByteArrayOutputStream().also { ImageIO.write(BufferedImage(60, 30, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray())
            compose.onNodeWithText("Подпись").assertExists()
            compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("Веранда")
            compose.onNodeWithText("Отправить").performClick()
            val clip = DataSource.toDataSource(vm.app, Uri.parse("content://picker.example/dacha.mp4"))
            mapOf(9 to "5000", 18 to "640", 19 to "360").forEach { (key, value) -> ShadowMediaMetadataRetriever.addMetadata(clip, key, value) }
            pick("Видео", "dacha.mp4")
            compose.onNodeWithText("Отправить").performClick()
            pick("Файл", "smeta.pdf")
            compose.onNodeWithText("Отправить файлом").performClick()
            // The uploads resume on the main looper, which the compose clock does not run. Борис gets all three.
            var got = emptyList<Pair<Media, String>>()
            compose.waitUntil(60_000) {
                shadowOf(Looper.getMainLooper()).idle()
                got = WireJson.decodeFromString(ListSerializer(Message.serializer()), call("/chats/${group.id}/messages", null, boris.token))
                    .mapNotNull { m -> m.media?.let { it to m.text } }.sortedBy { it.first.kind }
                got.size == 3
            }
            // A file row opens in MediaCard, whose tap downloads it (FileDownloadTest).
            assertEquals(listOf(Triple("file", "smeta.pdf", ""), Triple("photo", "veranda.jpg", "Веранда"), Triple("video", null, "")),
                got.map { (media, text) -> Triple(media.kind, media.name, text) })
            // The photo and the video go up with their size, so the receiver's bubble keeps their shape.
            assertEquals(listOf(60 to 30, 640 to 360), got.drop(1).map { it.first.width to it.first.height })

            // Борис's video (said to be 12 s; its data 30 s of silence in a WAV the player reads) shows as the first
            // commit's VideoCard with its length, and a tap plays it in the viewer (VideoPlayerDialog: no play mark while it plays).
            val pcm = ByteArray(240_000) { 128.toByte() }
            val wav = ByteBuffer.allocate(44 + pcm.size).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray())
                .putInt(36 + pcm.size).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8_000).putInt(8_000)
                .putShort(1).putShort(8).put("data".toByteArray()).putInt(pcm.size).put(pcm).array()
            val clipOfBoris = WireJson.decodeFromString(Media.serializer(), call("/media?kind=video&dur=12000&w=320&h=240", null, boris.token, wav))
            val ws = HttpClient.newHttpClient().newWebSocketBuilder().header("Authorization", "Bearer ${boris.token}")
                .buildAsync(URI("ws://127.0.0.1:${standIn.port}/v1/ws"), object : WebSocket.Listener {}).get(60, TimeUnit.SECONDS)
            ws.sendText(WireJson.encodeToString(ClientFrameSerializers.serializer(), ClientFrame.Send(group.id, "boris-1", "", media = clipOfBoris)), true).get(60, TimeUnit.SECONDS)
            compose.waitUntil(60_000) { compose.onAllNodesWithText("0:12").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("0:12").performSemanticsAction(SemanticsActions.OnClick)
            // The viewer's frame builds a PlayerView, which under Robolectric takes seconds (VoicePlaybackTest says why), and
            // its player can play the clip to its end faster than the clock, before a check would see it playing.
            compose.waitForIdle()
            compose.waitUntil(60_000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                val viewer = ShadowDialog.getLatestDialog()?.window?.decorView?.let(::playerViewIn)?.player
                viewer != null && (viewer.playbackState == Player.STATE_ENDED ||
                    compose.onAllNodes(hasContentDescription("Смотреть") and hasAnyAncestor(isDialog())).fetchSemanticsNodes().isEmpty())
            }
            ws.abort()
        } finally {
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }
}

private fun playerViewIn(view: View): PlayerView? =
    view as? PlayerView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { playerViewIn(group.getChildAt(it)) } }
