/*
 * Checks that a post made with the composer switched to paid subscribers is stored as paid. The
 * channel is created over HTTP with the signed-in user's token, and its price is set through the
 * view model. The rest goes through the UI: open the chat, flip the toggle, type and send. The
 * server's message list is then polled for the text together with "paid":true.
 */
package app.chat.ui

import androidx.compose.ui.test.hasSetTextAction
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** The owner of a channel with a paid subscription turns the composer's toggle to paid subscribers; the post goes out paid. */
@RunWith(RobolectricTestRunner::class)
class ChannelPostingTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun theOwnersPostForPaidSubscribersGoesOutPaid() {
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        val vm = compose.activity.viewModel
        try {
            val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
            // Sends a GET when body is null and a POST otherwise, both with the login token, and
            // returns only the body.
            fun call(path: String, body: String?): String = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).header("Authorization", "Bearer ${me.token}")
                    .apply { if (body != null) POST(HttpRequest.BodyPublishers.ofString(body)) }.build(),
                HttpResponse.BodyHandlers.ofString(),
            ).body()
            // The reply to POST /chats/channel is decoded as a Chat to get its id.
            val club = WireJson.decodeFromString(Chat.serializer(), call("/chats/channel", """{"title":"Клуб"}"""))
            // The price field's own call (GroupFormContent) stores the priced channel.
            runBlocking { vm.setChannelSubPrice(vm.app, club.id, 50) }
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Клуб").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Клуб").performClick()
            // The toggle's content description names its current audience. It starts at Пост для
            // всех and must read Пост для платных подписчиков after the tap, before typing starts.
            compose.waitUntil(60_000) { compose.onAllNodesWithContentDescription("Пост для всех").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("Пост для всех").performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithContentDescription("Пост для платных подписчиков").fetchSemanticsNodes().isNotEmpty() }
            // onNode needs exactly one text field on screen, the composer's.
            compose.onNode(hasSetTextAction()).performTextInput("Только для своих")
            compose.onNodeWithContentDescription("Отправить").performClick()
            // Both substrings are looked for in the whole list; with one post sent, the paid flag
            // is that post's.
            compose.waitUntil(60_000) { call("/chats/${club.id}/messages", null).let { "Только для своих" in it && "\"paid\":true" in it } }
        } finally {
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }
}
