/*
 * Checks that tapping a file message in a group starts a system download. The file is uploaded
 * over HTTP and posted into the group through a second WebSocket connection of the same account,
 * so the app receives it as an incoming message. The test opens the chat in the UI and taps the
 * file name. It then expects exactly one DownloadManager request, for the URL the view model
 * builds for that media, and a confirmation toast. The server and system properties are set up
 * inline and reset in finally.
 */
package app.chat.ui

import android.app.DownloadManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import dev.messenger.app.MainActivity
import dev.messenger.core.Chat
import dev.messenger.core.ClientFrame
import dev.messenger.core.ClientFrameSerializers
import dev.messenger.core.Media
import dev.messenger.server.WireJson
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
import java.net.http.WebSocket
import java.util.concurrent.TimeUnit

/** A file in the chat, tapped (the first commit's MediaCard → MediaDownloadAction), goes to the system DownloadManager. */
@RunWith(RobolectricTestRunner::class)
class FileDownloadTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aTappedFileIsDownloaded() {
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        val vm = compose.activity.viewModel
        val http = HttpClient.newHttpClient()
        try {
            val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
            // Local helper for authenticated POSTs; the content type defaults to JSON and is
            // overridden for the raw upload.
            fun call(path: String, body: String, mime: String = "application/json"): String = http.send(
                HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).header("Authorization", "Bearer ${me.token}")
                    .header("Content-Type", mime).POST(HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.ofString(),
            ).body()
            val group = WireJson.decodeFromString(Chat.serializer(), call("/chats/group", """{"title":"Дача","memberIds":[]}"""))
            // The file goes into the chat from Анна's other phone.
            val file = WireJson.decodeFromString(Media.serializer(), call("/media?kind=file&name=smeta.pdf", "%PDF-1.4", "application/pdf"))
            // Opens a socket as the same user with a listener that does nothing, since only
            // sending matters here.
            val ws = http.newWebSocketBuilder().header("Authorization", "Bearer ${me.token}")
                .buildAsync(URI("ws://127.0.0.1:${standIn.port}/v1/ws"), object : WebSocket.Listener {}).get(60, TimeUnit.SECONDS)
            // A Send frame with empty text and the uploaded media attached; get() blocks until the
            // frame has gone out.
            ws.sendText(WireJson.encodeToString(ClientFrameSerializers.serializer(), ClientFrame.Send(group.id, "other-1", "", media = file)), true).get(60, TimeUnit.SECONDS)

            compose.waitUntil(60_000) { compose.onAllNodesWithText("Дача").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Дача").performClick()
            // The main looper is idled on each pass so the app can process the incoming message
            // and draw the file row.
            compose.waitUntil(60_000) {
                shadowOf(Looper.getMainLooper()).idle()
                compose.onAllNodesWithText("smeta.pdf").fetchSemanticsNodes().isNotEmpty()
            }
            compose.onNodeWithText("smeta.pdf").performClick()

            val downloads = shadowOf(vm.app.getSystemService(DownloadManager::class.java))
            // Exactly one enqueued request is expected; a second tap or a retry would make the
            // count 2 and keep waiting.
            compose.waitUntil(60_000) { downloads.requestCount == 1 }
            // The download must target the same URL that vm.mediaUrl builds for this media record.
            assertEquals(vm.mediaUrl(file), shadowOf(downloads.getRequest(0)).uri.toString())
            assertEquals("Скачивание началось — файл появится в «Загрузках»", ShadowToast.getTextOfLatestToast())
            // Drops the extra socket without a close handshake before cleanup stops the server.
            ws.abort()
        } finally {
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }
}
