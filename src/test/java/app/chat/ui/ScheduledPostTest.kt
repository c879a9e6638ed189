/*
 * Runs MainActivity under Robolectric against a server from startStandIn, signed in as anna_k, and
 * schedules a post in a new channel from the send options. The channel is created over HTTP with
 * the same token the app holds. The UI then cancels a first schedule pick, checks that the text is
 * back in the field, and schedules the post for an hour later. The server's scheduled and messages
 * endpoints confirm the result before the UI's scheduled list is opened.
 */
package app.chat.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import dev.messenger.app.MainActivity
import dev.messenger.core.Chat
import dev.messenger.server.WireJson
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** The owner schedules a channel post through the send options and finds it under "Отложенные сообщения". */
@RunWith(RobolectricTestRunner::class)
class ScheduledPostTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aPostIsScheduledAndListed() {
        val standIn = startStandIn(0)
        // Both keys get the same baseUrl, and finally clears them, so no later test in this JVM
        // sees this server's address.
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        val vm = compose.activity.viewModel
        try {
            // runBlocking waits for the login to finish, so me.token is ready for every direct
            // HTTP call below.
            val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
            // Sends a GET when body is null, because the builder defaults to GET, and a POST with
            // the string body otherwise. It returns the raw body without checking the status, so a
            // failed request only shows up later as a decode error or a failed check.
            fun call(path: String, body: String?): String = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).header("Authorization", "Bearer ${me.token}")
                    .apply { if (body != null) POST(HttpRequest.BodyPublishers.ofString(body)) }.build(),
                HttpResponse.BodyHandlers.ofString(),
            ).body()
            // The channel is made on the server, so the app learns of it only through its own
            // sync. Its id is needed for the scheduled and messages paths.
            val club = WireJson.decodeFromString(Chat.serializer(), call("/chats/channel", """{"title":"Клуб"}"""))
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Клуб").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Клуб").performClick()
            // The send-options button appearing means the channel screen with its composer is
            // open.
            compose.waitUntil(60_000) { compose.onAllNodesWithContentDescription("Параметры отправки").fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("Анонс на вечер")
            // A pick cancelled once gives the text back to the field.
            compose.onNodeWithContentDescription("Параметры отправки").performClick()
            compose.onNodeWithText("Отправить позже").performClick()
            compose.onNodeWithText("Отмена").performClick()
            // hasText matches the whole text here, so the wait passes only once a field holds
            // exactly the typed text again.
            compose.waitUntil(60_000) { compose.onAllNodes(hasSetTextAction() and hasText("Анонс на вечер")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("Параметры отправки").performClick()
            compose.onNodeWithText("Отправить позже").performClick()
            compose.onNodeWithText("Через час").performClick()
            // Each poll makes a fresh GET and does a plain substring check on the JSON, because
            // the scheduled send reaches the server asynchronously.
            compose.waitUntil(60_000) { "Анонс на вечер" in call("/chats/${club.id}/scheduled", null) }
            // Not posted yet: the chat has no such message.
            assertFalse("Анонс на вечер" in call("/chats/${club.id}/messages", null))
            // The scheduled list is reached from the same send-options menu that scheduled the
            // post.
            compose.onNodeWithContentDescription("Параметры отправки").performClick()
            compose.onNodeWithText("Отложенные сообщения").performClick()
            // An Удалить button shows that at least one scheduled entry has rendered, so the text
            // check below runs against a drawn list.
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Удалить").fetchSemanticsNodes().isNotEmpty() }
            assertTrue(compose.onAllNodesWithText("Анонс на вечер").fetchSemanticsNodes().isNotEmpty())
        } finally {
            // Runs even after a failed assertion: the session is cleared first, then the server
            // stops, then the properties go.
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }
}
