package app.chat.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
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
import java.io.File
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** J15: the composer's "Прикрепить" (the first commit's AttachmentPicker) → Фото, Видео, Файл → the system picker → the caption preview: a captioned photo, a video (VideoUploadJob) and a file sent as a file reach the other member. */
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
            fun call(path: String, body: String?, token: String? = me.token): String = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).apply { token?.let { header("Authorization", "Bearer $it") } }
                    .apply { if (body != null) POST(HttpRequest.BodyPublishers.ofString(body)) }.build(),
                HttpResponse.BodyHandlers.ofString(),
            ).body()
            val boris = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
                call("/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}""", null))
            val group = WireJson.decodeFromString(Chat.serializer(), call("/chats/group", """{"title":"Дача","memberIds":[${boris.user.id}]}"""))
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Дача").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Дача").performClick()
            compose.waitUntil(60_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            // "Прикрепить" → [item]; the system picker answers with a file the test made, as a content URI.
            fun pick(item: String, name: String) {
                val file = File(vm.app.cacheDir, name).apply { writeBytes(ByteArray(4096) { it.toByte() }) }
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
            pick("Фото", "veranda.jpg")
            compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("Веранда")
            compose.onNodeWithText("Отправить").performClick()
            pick("Видео", "dacha.mp4")
            compose.onNodeWithText("Отправить").performClick()
            pick("Файл", "smeta.pdf")
            compose.onNodeWithText("Отправить файлом").performClick()
            // The uploads resume on the main looper, which the compose clock does not run. Борис gets all three.
            var got = emptyList<Triple<String, String?, String>>()
            compose.waitUntil(60_000) {
                shadowOf(Looper.getMainLooper()).idle()
                got = WireJson.decodeFromString(ListSerializer(Message.serializer()), call("/chats/${group.id}/messages", null, boris.token))
                    .mapNotNull { m -> m.media?.let { Triple(it.kind, it.name, m.text) } }.sortedBy { it.first }
                got.size == 3
            }
            // A file row opens in MediaCard, whose tap downloads it (FileDownloadTest).
            assertEquals(listOf(Triple("file", "smeta.pdf", ""), Triple("photo", "veranda.jpg", "Веранда"), Triple("video", null, "")), got)
        } finally {
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }
}
