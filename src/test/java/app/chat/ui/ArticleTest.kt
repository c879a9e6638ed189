/*
 * Walks the article flow end to end against a local server from startStandIn(0). The channel is
 * created over HTTP. The editor is then driven through the UI by index into the text fields, and
 * each new block is awaited by a growing count of fields. Publishing is checked on the server's
 * message list. The reader is checked by its texts, and an edit goes through the discard prompt
 * before it is saved and checked at /articles/{id}.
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

/** The owner writes an article in a channel (a heading and a list), publishes it, opens its card in the chat and edits it. */
@RunWith(RobolectricTestRunner::class)
class ArticleTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun anArticleIsWrittenPublishedAndRead() {
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        val vm = compose.activity.viewModel
        try {
            // The login result carries the token that the local call helper uses.
            val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
            // With a body the request is a POST. Without one the builder's default GET is sent.
            // Only the response body is returned, and the status is ignored.
            fun call(path: String, body: String?): String = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).header("Authorization", "Bearer ${me.token}")
                    .apply { if (body != null) POST(HttpRequest.BodyPublishers.ofString(body)) }.build(),
                HttpResponse.BodyHandlers.ofString(),
            ).body()
            // The channel is decoded into Chat so that its id can build the messages path below.
            val club = WireJson.decodeFromString(Chat.serializer(), call("/chats/channel", """{"title":"Клуб"}"""))
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Клуб").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Клуб").performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithContentDescription("Статья").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("Статья").performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Новая статья").fetchSemanticsNodes().isNotEmpty() }
            // The chat's composer field comes first; the editor's title and its first paragraph follow.
            fun field(i: Int) = compose.onAllNodes(hasSetTextAction())[i]
            // Index 0 is the composer, 1 is the title, and 2 is the first paragraph.
            field(1).performTextInput("Как варить варенье")
            field(2).performTextInput("Яблоки режем дольками.")
            compose.onNodeWithText("Заголовок").performClick()
            // "Заголовок" adds a heading field, which takes the count from 3 to 4. The new heading
            // is field(3).
            compose.waitUntil(60_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 4 }
            field(3).performTextInput("Что нужно")
            compose.onNodeWithText("Список").performClick()
            // "Список" adds one more field (5 in all), so field(4) is the list.
            compose.waitUntil(60_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 5 }
            // Each line of the input is one list item. The reader later shows "сахар" as a text
            // node of its own.
            field(4).performTextInput("яблоки\nсахар")
            compose.onNodeWithText("Опубликовать").performClick()
            // This polls the channel's messages until one of them carries the article kind.
            compose.waitUntil(60_000) { "\"kind\":\"article\"" in call("/chats/${club.id}/messages", null) }
            // Published, the editor closes; the card in the chat opens the reader.
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Новая статья").fetchSemanticsNodes().isEmpty() }
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Читать статью").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Читать статью").performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Что нужно").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("сахар").assertExists()
            // The open article's id is read while the reader is on screen and is used later for
            // /articles/{id}.
            val articleId = vm.openArticleId.value
            compose.onNodeWithText("Яблоки режем дольками.").assertExists()
            // The author edits it: closing the editor with changes asks first, and staying keeps them.
            compose.onNodeWithContentDescription("Изменить").performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Изменение статьи").fetchSemanticsNodes().isNotEmpty() }
            // The title becomes "Как варить варенье на зиму". This unsaved change is what makes
            // the close ask first.
            field(1).performTextInput(" на зиму")
            compose.onNodeWithContentDescription("Закрыть").performClick()
            compose.onNodeWithText("Отменить изменения?").assertExists()
            compose.onNodeWithText("Остаться").performClick()
            compose.onNodeWithText("Сохранить").performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Изменение статьи").fetchSemanticsNodes().isEmpty() }
            compose.waitUntil(60_000) { "на зиму" in call("/articles/$articleId", null) }
        } finally {
            // The finally block runs even when a wait times out, so the next test starts signed
            // out and without the server.
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }
}
