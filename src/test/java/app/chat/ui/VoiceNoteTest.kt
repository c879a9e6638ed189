package app.chat.ui

import android.Manifest
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import dev.messenger.app.MainActivity
import dev.messenger.core.Chat
import dev.messenger.server.WireJson
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** The composer's mic, held, records a voice message (MediaRecorder) and sends it when let go; a tap switches to round notes, whose hold goes to the round camera. */
@RunWith(RobolectricTestRunner::class)
class VoiceNoteTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aHeldMicSendsAVoiceMessage() {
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
            // The user allowed the microphone.
            shadowOf(vm.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Дача").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Дача").performClick()
            compose.waitUntil(60_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }

            val voiceMic = "Голосовое: удерживайте, нажмите — кружок"
            // A tap switches to round notes and records nothing; a second one switches back.
            compose.onNodeWithContentDescription(voiceMic).performClick()
            compose.onNodeWithContentDescription("Кружок: удерживайте, нажмите — голосовое").performClick()
            compose.onNodeWithContentDescription(voiceMic).performTouchInput { down(center) }
            compose.mainClock.advanceTimeBy(1_500)
            compose.waitUntil(60_000) { vm.voiceRecorder.isRecording() }
            // The recording bar stands in for the field while the mic is held.
            compose.waitUntil(60_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithContentDescription(voiceMic).performTouchInput { up() }
            // The upload resumes on the main looper, which the compose clock does not run.
            compose.waitUntil(60_000) {
                shadowOf(Looper.getMainLooper()).idle()
                "\"kind\":\"voice\"" in call("/chats/${group.id}/messages", null)
            }
            assertTrue("one message only", call("/chats/${group.id}/messages", null).split("\"kind\":").size == 2)

            // Held again, the bar says "Влево — отмена"; sliding left drops the recording.
            compose.onNodeWithContentDescription(voiceMic).performTouchInput { down(center) }
            compose.mainClock.advanceTimeBy(1_500)
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Влево — отмена").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription(voiceMic).performTouchInput { moveBy(androidx.compose.ui.geometry.Offset(-400f, 0f)) }
            compose.waitUntil(60_000) { !vm.voiceRecorder.isRecording() }
            compose.onNodeWithContentDescription(voiceMic).performTouchInput { up() }
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("still one message", call("/chats/${group.id}/messages", null).split("\"kind\":").size == 2)

            // In round mode a hold goes to the round camera (CameraController through CameraTask), not
            // to the voice recorder. Robolectric's device has no camera that CameraX can record
            // from, so the controller shows its own error and nothing is sent.
            shadowOf(vm.app).grantPermissions(Manifest.permission.CAMERA)
            compose.onNodeWithContentDescription(voiceMic).performClick()
            val roundMic = "Кружок: удерживайте, нажмите — голосовое"
            compose.onNodeWithContentDescription(roundMic).performTouchInput { down(center) }
            compose.mainClock.advanceTimeBy(1_500)
            compose.waitUntil(60_000) {
                shadowOf(Looper.getMainLooper()).idle()
                ShadowToast.getTextOfLatestToast() == "Не удалось включить камеру"
            }
            assertTrue("no voice recording", !vm.voiceRecorder.isRecording() && !vm.roundRecorder.isRecording())
            compose.onNodeWithContentDescription(roundMic).performTouchInput { up() }
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("nothing sent", call("/chats/${group.id}/messages", null).split("\"kind\":").size == 2)
        } finally {
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }
}
