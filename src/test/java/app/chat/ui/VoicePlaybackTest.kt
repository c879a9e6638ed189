package app.chat.ui

import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import dev.messenger.app.MainActivity
import dev.messenger.core.Chat
import dev.messenger.core.ClientFrame
import dev.messenger.core.ClientFrameSerializers
import dev.messenger.core.Media
import dev.messenger.server.WireJson
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.net.http.WebSocket
import java.util.concurrent.TimeUnit

/**
 * A voice message in the chat (the first commit's AudioWaveformItem) plays on a tap, a tap on its waveform moves it,
 * and its speed chip switches 1× → 1.5×; a round note plays in its bubble on a tap (ChatActions kind 6 on vm.videoPlayer),
 * the bar above the chat (AnimatedMessageContent) names it, and a second tap pauses it.
 */
@RunWith(RobolectricTestRunner::class)
class VoicePlaybackTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aVoiceMessagePlaysAndChangesSpeed() {
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        val vm = compose.activity.viewModel
        val http = HttpClient.newHttpClient()
        try {
            val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
            fun call(path: String, body: String, mime: String = "application/json", bytes: ByteArray = body.toByteArray()): String = http.send(
                HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).header("Authorization", "Bearer ${me.token}")
                    .header("Content-Type", mime).POST(HttpRequest.BodyPublishers.ofByteArray(bytes)).build(),
                HttpResponse.BodyHandlers.ofString(),
            ).body()
            val group = WireJson.decodeFromString(Chat.serializer(), call("/chats/group", """{"title":"Дача","memberIds":[]}"""))
            // The note comes from Анна's other phone.
            val note = WireJson.decodeFromString(Media.serializer(), call("/media?kind=voice&dur=7&wave=AQIDBAUGBwgJ", "OggS", "audio/ogg"))
            val ws = http.newWebSocketBuilder().header("Authorization", "Bearer ${me.token}")
                .buildAsync(URI("ws://127.0.0.1:${standIn.port}/v1/ws"), object : WebSocket.Listener {}).get(60, TimeUnit.SECONDS)
            ws.sendText(WireJson.encodeToString(ClientFrameSerializers.serializer(), ClientFrame.Send(group.id, "other-1", "", media = note)), true).get(60, TimeUnit.SECONDS)
            // The device's player knows this file: 7 s long.
            val url = vm.mediaUrl(note)
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(7_000, 0))

            compose.waitUntil(60_000) { compose.onAllNodesWithText("Дача").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Дача").performClick()
            compose.waitUntil(60_000) {
                shadowOf(Looper.getMainLooper()).idle()
                compose.onAllNodesWithContentDescription("Воспроизвести").fetchSemanticsNodes().isNotEmpty()
            }
            compose.onNodeWithContentDescription("Воспроизвести").performClick()
            compose.waitUntil(60_000) {
                shadowOf(Looper.getMainLooper()).idle()
                vm.playbackController.state.value.let { it.key == url && it.playing }
            }
            // A tap on the playing note's waveform, right of its button, moves the note there
            // (SeekGesture: the first commit's SizeFractionUpdater).
            compose.waitUntil(60_000) { compose.onAllNodesWithContentDescription("Пауза").fetchSemanticsNodes().isNotEmpty() }
            val button = compose.onNodeWithContentDescription("Пауза").fetchSemanticsNode().boundsInRoot
            // Paused, the note's ticker (the first commit's PlayerPreparedListener) stands still.
            compose.onNodeWithContentDescription("Пауза").performClick()
            compose.waitUntil(60_000) { !vm.playbackController.state.value.playing }
            val before = vm.playbackController.state.value.position
            compose.onRoot().performTouchInput { click(Offset(button.right + 60f, button.top + 8f)) }
            compose.waitUntil(60_000) { vm.playbackController.state.value.position != before }
            assertTrue(vm.playbackController.state.value.position in 1 until 7_000)
            compose.waitUntil(60_000) { compose.onAllNodesWithText("1×").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("1×").performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("1.5×").fetchSemanticsNodes().isNotEmpty() }
            assertEquals(1.5f, vm.playbackController.state.value.speed)

            // A round note (30 s of silence in a WAV the player reads) from the other phone.
            val pcm = ByteArray(240_000) { 128.toByte() }
            val wav = java.nio.ByteBuffer.allocate(44 + pcm.size).order(java.nio.ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray())
                .putInt(36 + pcm.size).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8_000).putInt(8_000)
                .putShort(1).putShort(8).put("data".toByteArray()).putInt(pcm.size).put(pcm).array()
            val round = WireJson.decodeFromString(Media.serializer(), call("/media?kind=round&dur=30&w=240&h=240", "", "audio/wav", wav))
            ws.sendText(WireJson.encodeToString(ClientFrameSerializers.serializer(), ClientFrame.Send(group.id, "other-2", "", media = round)), true).get(60, TimeUnit.SECONDS)
            compose.waitUntil(60_000) { compose.onAllNodesWithContentDescription("Видеосообщение").fetchSemanticsNodes().isNotEmpty() }
            // The player is the view model's one, and the test hears it start: under Robolectric the note can play to its
            // end faster than the clock, before a check would see it playing.
            val video = vm.videoPlayer.exo
            var started = false
            video.addListener(object : androidx.media3.common.Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) { started = started || isPlaying }
            })
            // The bubble's own click: a touch could land while the list still scrolls to the new message, which takes it.
            compose.onNodeWithContentDescription("Видеосообщение").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitUntil(60_000) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                started
            }
            assertEquals(vm.mediaUrl(round), video.currentMediaItem?.localConfiguration?.uri.toString())
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Видеосообщение", substring = true).fetchSemanticsNodes().isNotEmpty() }
            // A second tap pauses; a note that has already ended is left so (a tap would play it again).
            if (video.playbackState != androidx.media3.common.Player.STATE_ENDED) {
                compose.onNodeWithContentDescription("Видеосообщение").performSemanticsAction(SemanticsActions.OnClick)
                compose.waitUntil(60_000) {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                    !video.isPlaying && !video.playWhenReady
                }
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
