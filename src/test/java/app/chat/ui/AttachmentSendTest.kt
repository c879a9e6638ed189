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
import dev.messenger.core.Chat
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

/** J15: the composer's "Прикрепить" (the first commit's AttachmentPicker) → Фото → the system picker's photo → a caption → the photo goes out. */
@RunWith(RobolectricTestRunner::class)
class AttachmentSendTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aPickedPhotoGoesOutWithItsCaption() {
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
            val group = WireJson.decodeFromString(Chat.serializer(), call("/chats/group", """{"title":"Дача","memberIds":[]}"""))
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Дача").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Дача").performClick()
            compose.waitUntil(60_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("Прикрепить").performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Фото").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Фото").performClick()

            // The system picker answers with one photo.
            val photo = Uri.parse("content://picker.example/veranda.jpg")
            shadowOf(vm.app.contentResolver).registerInputStream(photo, ByteArrayInputStream(ByteArray(64) { it.toByte() }))
            val shadow = shadowOf(compose.activity)
            compose.waitUntil(60_000) { shadow.peekNextStartedActivityForResult() != null }
            val picker = shadow.nextStartedActivityForResult
            compose.runOnUiThread { shadow.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo)) }

            compose.waitUntil(60_000) { compose.onAllNodesWithText("Отправить файлом").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("Веранда")
            compose.onNodeWithText("Отправить").performClick()
            // The upload resumes on the main looper, which the compose clock does not run.
            compose.waitUntil(60_000) {
                shadowOf(Looper.getMainLooper()).idle()
                call("/chats/${group.id}/messages", null).let { "Веранда" in it && "\"kind\":\"photo\"" in it }
            }
        } finally {
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }
}
