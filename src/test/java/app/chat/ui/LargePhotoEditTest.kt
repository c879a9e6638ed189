/*
 * Drives the app from sign-in to sending a picked photo through its editor, then checks the size
 * of the image the server stored. The test starts a server, points both backend properties at its
 * base URL, signs in through the activity's view model and creates a group over plain HTTP so that
 * the app finds it in its list. It taps through attach and photo, answers the picker with a
 * content URI backed by a 4096 by 1024 PNG, opens the editor and sends once the send button is
 * enabled. It then polls the group's messages until a photo appears, downloads its media bytes and
 * compares the decoded width and height. The finally block signs out, stops the server and clears
 * both properties, whether the test passed or failed.
 */
package app.chat.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import dev.messenger.app.MainActivity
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
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import javax.imageio.ImageIO

/**
 * The edit of a large photo: the editor decodes a picked photo with its longer side at most
 * 2048 px (UriBitmapLoader, through the first commit's ImageHeaderListener), so a 4096 by 1024
 * photo sent from the editor goes out 2048 by 512.
 */
@RunWith(RobolectricTestRunner::class)
class LargePhotoEditTest {
    /**
     * The rule launches MainActivity itself, so compose.activity and its viewModel can be used as
     * soon as the test body starts.
     */
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aLargePhotoGoesOutFromTheEditorAt2048() {
        // Both properties below get the same base URL, so backend and chat traffic go to this one
        // server.
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        val vm = compose.activity.viewModel
        try {
            // loginWithPassword suspends, so runBlocking waits for it; the returned token
            // authorises every raw HTTP call below.
            val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
            // Sends a GET, the builder's default method, to /v1 plus the path as the signed-in
            // user. It reads the body as bytes so that the same helper serves both the JSON
            // message list and the raw image.
            fun get(path: String): HttpResponse<ByteArray> = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).header("Authorization", "Bearer ${me.token}").build(),
                HttpResponse.BodyHandlers.ofByteArray(),
            )
            // Creates the group with an empty memberIds list, so the creator is its only member;
            // the response body is the new chat as JSON.
            val created = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1/chats/group")).header("Authorization", "Bearer ${me.token}")
                    .POST(HttpRequest.BodyPublishers.ofString("""{"title":"Панорама","memberIds":[]}""")).build(),
                HttpResponse.BodyHandlers.ofString(),
            ).body()
            val group = WireJson.decodeFromString(Chat.serializer(), created)
            // The test never tells the app about the group, so this waits up to 60 s for the title
            // to reach the chat list on its own.
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Панорама").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Панорама").performClick()
            // A node with a set-text action is the composer field; its presence shows that the
            // chat screen is open.
            compose.waitUntil(60_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("Прикрепить").performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Фото").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Фото").performClick()

            // The system picker answers with a panorama, 4096 by 1024.
            val file = File(vm.app.cacheDir, "panorama.png")
            // A new BufferedImage is all zeros, so the file is a black 4096 by 1024 PNG with a 4:1
            // ratio.
            ImageIO.write(BufferedImage(4096, 1024, BufferedImage.TYPE_INT_RGB), "png", file)
            val photoUri = Uri.parse("content://picker.example/panorama.png")
            // The supplier builds a new stream on every open, so if the app opens the URI more
            // than once, each read starts at the first byte of the file.
            shadowOf(vm.app.contentResolver).registerInputStreamSupplier(photoUri) { file.inputStream() }
            val shadow = shadowOf(compose.activity)
            // The tap on "Фото" starts the picker for a result asynchronously; waiting on peek
            // makes sure the request exists before it is taken off the queue.
            compose.waitUntil(60_000) { shadow.peekNextStartedActivityForResult() != null }
            // Taking the request removes it from the shadow's queue and keeps its intent, which
            // receiveResult needs in order to match the reply to the request.
            val picker = shadow.nextStartedActivityForResult
            // The result is delivered on the UI thread, where activity results are handled, as
            // RESULT_OK with the registered URI as its data.
            compose.runOnUiThread { shadow.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photoUri)) }

            compose.waitUntil(60_000) { compose.onAllNodesWithText("Изменить").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Изменить").performClick()
            // A send node that is present but marked disabled does not match, so the wait below
            // lasts until the editor enables sending.
            val sendReady = hasContentDescription("Отправить") and SemanticsMatcher.keyNotDefined(SemanticsProperties.Disabled)
            compose.waitUntil(180_000) {
                // Each check moves the main looper on by 50 ms, running the tasks posted to it,
                // delayed ones included, so work the editor schedules on the main thread can
                // finish.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                compose.onAllNodes(sendReady).fetchSemanticsNodes().isNotEmpty()
            }
            compose.onNode(sendReady).performClick()

            // A var that the wait's lambda assigns, so the matching message is still available
            // after the wait ends.
            var sent: Message? = null
            compose.waitUntil(180_000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                // The whole message list is fetched and decoded again on each poll until the
                // upload shows up on the server.
                val messages = WireJson.decodeFromString(ListSerializer(Message.serializer()), String(get("/chats/${group.id}/messages").body()))
                // Text messages have no media and are skipped; the first message whose media kind
                // is "photo" ends the wait.
                sent = messages.firstOrNull { it.media?.kind == "photo" }
                sent != null
            }
            // Downloads the stored bytes by media id and decodes them; ImageIO.read returns null
            // for bytes it cannot read, and the width access below then fails.
            val photo = ImageIO.read(ByteArrayInputStream(get("/media/${sent!!.media!!.id}").body()))
            // Worked case: 4096 by 1024 with its longer side capped at 2048 scales by 0.5 to 2048
            // by 512. Comparing pairs checks both sides in one assertion.
            assertEquals(2048 to 512, photo.width to photo.height)
        } finally {
            // Runs even when an assertion fails: the session is cleared first, then the server
            // stops and the properties are removed, so a later test starts from a clean state.
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }
}
