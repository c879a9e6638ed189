/*
 * Picks a video that is too large and checks that the app refuses it with a message and that no
 * video reaches the server. The test starts a server, signs in through the view model and creates
 * a one-member group over HTTP. It then taps through attach and photo and answers the picker with
 * a content URI whose stream is 26 MB of zero bytes. After tapping send in the sheet that appears,
 * it steps the main looper until the view model's toast message equals the refusal text. Finally
 * it reads the group's messages straight from the server and checks that none is of kind video.
 */
package app.chat.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import dev.messenger.app.MainActivity
import dev.messenger.core.Chat
import dev.messenger.server.WireJson
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.net.URI
import java.time.Duration
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** A picked video over 25 MB is refused with the first commit's message (VideoUploadJob), and nothing goes out. */
@RunWith(RobolectricTestRunner::class)
class LargeVideoTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aVideoOver25MbIsRefusedWithItsMessage() {
        // Both properties point at this one server and are cleared in the finally block.
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        val vm = compose.activity.viewModel
        try {
            val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
            // Sends a POST when a body is given and a GET (the builder's default) when it is null,
            // as the signed-in user, and returns the body as text.
            fun call(path: String, body: String?): String = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).header("Authorization", "Bearer ${me.token}")
                    .apply { if (body != null) POST(HttpRequest.BodyPublishers.ofString(body)) }.build(),
                HttpResponse.BodyHandlers.ofString(),
            ).body()
            // Creates the group with no other members and decodes the reply to get the id used for
            // the message check below.
            val group = WireJson.decodeFromString(Chat.serializer(), call("/chats/group", """{"title":"Дача","memberIds":[]}"""))
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Дача").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Дача").performClick()
            compose.waitUntil(60_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("Прикрепить").performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Фото").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Фото").performClick()

            // The system picker answers with a 26 MB video.
            val video = Uri.parse("content://picker.example/dacha.mp4")
            // 26 * 1024 * 1024 = 27,262,976 zero bytes. The supplier makes a new array and stream
            // on each open, so every read sees the full length.
            shadowOf(vm.app.contentResolver).registerInputStreamSupplier(video) { ByteArrayInputStream(ByteArray(26 * 1024 * 1024)) }
            val shadow = shadowOf(compose.activity)
            // The picker launch is asynchronous; waiting on peek ensures a request is queued
            // before it is taken.
            compose.waitUntil(60_000) { shadow.peekNextStartedActivityForResult() != null }
            val picker = shadow.nextStartedActivityForResult
            // The reply reaches the activity on the UI thread as RESULT_OK with the video's URI as
            // its data.
            compose.runOnUiThread { shadow.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(video)) }

            // The "Отправить файлом" option shows that the send sheet for the picked item is open.
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Отправить файлом").fetchSemanticsNodes().isNotEmpty() }
            // onNodeWithText matches whole text by default, so this finds the plain "Отправить"
            // button and not "Отправить файлом".
            compose.onNodeWithText("Отправить").performClick()
            // The refusal resumes on the main looper; its message is the one MainScreen shows as a toast.
            compose.waitUntil(60_000) {
                // Each check runs the main looper's tasks for 50 ms, so the refusal can reach
                // toastMessage.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                vm.toastMessage.value == "Видео больше 25 МБ"
            }
            // A plain substring search over the raw JSON reply of the GET: any video message in
            // the group, at any position, fails the test.
            assertFalse("\"kind\":\"video\"" in call("/chats/${group.id}/messages", null))
        } finally {
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }
}
