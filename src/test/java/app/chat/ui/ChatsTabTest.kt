package app.chat.ui

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import app.media.MainViewModel
import dev.messenger.app.MainActivity
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.core.Chat
import dev.messenger.core.ClientFrame
import dev.messenger.core.ClientFrameSerializers
import dev.messenger.core.TextEntity
import dev.messenger.server.WireJson
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.net.http.WebSocket
import java.util.concurrent.TimeUnit

/** A message another person sends from their own phone shows in the chat list with its unread badge. */
@RunWith(RobolectricTestRunner::class)
class ChatsTabTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun messageFromAnotherUserShowsInTheChatListWithItsBadge() = withMessageFromBoris { vm, chat, _ ->
        compose.onNodeWithText("Борис").assertExists()
        // The unread badge: on the chat's row and on the "Чаты" tab (mainContent counts unread, unmuted chats).
        compose.onAllNodesWithText("1").assertCountEquals(2)
        // A muted chat keeps its row badge but leaves the tab's count.
        vm.setChatMuted(chat.id, true)
        compose.waitUntil(60_000) { compose.onAllNodesWithText("1").fetchSemanticsNodes().size == 1 }
    }

    /** "В архив" in a row's menu (ChatMenuAction kind 2: PUT /chats/{id}/settings, then UpdateChatFlagsAction) moves the chat behind ChatListContent's archive row. */
    @Test
    fun anArchivedChatMovesBehindTheArchiveRow() = withMessageFromBoris { _, _, get ->
        compose.onNodeWithText("Борис").performTouchInput { longClick() }
        compose.onNodeWithText("В архив").performClick()
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Привет, Анна!").fetchSemanticsNodes().isEmpty() }
        assertTrue(get("/chats").contains("\"archived\":true"))
        compose.onNodeWithText("Архив").performClick()
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Привет, Анна!").fetchSemanticsNodes().isNotEmpty() }
    }

    /** A chat deleted on the server (chat_removed) leaves the list: ChatQueries.deleteChat runs ChatDeleteAction kind 1. */
    @Test
    fun aChatRemovedOnTheServerLeavesTheList() = withMessageFromBoris { vm, chat, _ ->
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI("${System.getProperty("messenger.backend")}/v1/chats/${chat.id}"))
            .DELETE().header("Authorization", "Bearer ${vm.app.currentSession.value!!.token}").build(), HttpResponse.BodyHandlers.ofString())
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Борис").fetchSemanticsNodes().isEmpty() }
    }

    /** The row's preview is the last message with its spoiler hidden (RowMappingCollector reads its stored entities). */
    @Test
    fun aSpoilerStaysHiddenInThePreview() =
        withMessageFromBoris("Код: 4821", listOf(TextEntity("spoiler", 5, 4)), shown = "Код: \u2022\u2022\u2022\u2022") { _, _, _ ->
            compose.onAllNodesWithText("Код: 4821").assertCountEquals(0)
        }

    /** "Закрепить" in a row's long-press menu pins the chat (ChatMenuAction kind 0, the local pinned table): it moves above the newer one. */
    @Test
    fun aLongPressPinsTheChatToTheTop() = withMessageFromBoris { vm, _, _ ->
        runBlocking { vm.savedMessagesChatId() }
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Избранное").fetchSemanticsNodes().isNotEmpty() }
        // The saved chat's avatar is the first commit's bookmark (ChatItemContent, ChatUiHelpers.FavoritesRow).
        compose.onNodeWithContentDescription("Избранное").assertExists()
        fun top(title: String) = compose.onNodeWithText(title).fetchSemanticsNode().boundsInRoot.top
        assertTrue(top("Избранное") > top("Борис"))
        compose.onNodeWithText("Избранное").performTouchInput { longClick() }
        compose.onNodeWithText("Закрепить").performClick()
        compose.waitUntil(60_000) { top("Избранное") < top("Борис") }
    }

    /** The list's search field finds a person (people) and a message (ChatListContent's sections); a tap on the message opens its chat. */
    @Test
    fun searchFindsAPersonAndAMessageThatOpensItsChat() = withMessageFromBoris("Вера просила перезвонить") { _, _, _ ->
        HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI("${System.getProperty("messenger.backend")}/v1/auth/password"))
                .POST(HttpRequest.BodyPublishers.ofString("""{"username":"vera_s","password":"password1","create":true,"name":"Вера"}""")).build(),
            HttpResponse.BodyHandlers.ofString(),
        )
        compose.onNodeWithText("Поиск").performClick()
        // A query of spaces keeps every chat listed and never waits on "Поиск…".
        compose.onNode(hasSetTextAction()).performTextInput("  ")
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Борис").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Поиск…").assertDoesNotExist()
        compose.onNode(hasSetTextAction()).performTextReplacement("Вера")
        // Section headers are drawn in capitals.
        compose.waitUntil(60_000) { compose.onAllNodesWithText("СООБЩЕНИЯ").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("ЛЮДИ И БОТЫ").assertExists()
        compose.onNodeWithText("@vera_s").assertExists()
        // The message's row carries its chat's title (Борис's chat itself is filtered out of the list).
        compose.onNodeWithText("Борис").performClick()
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Сообщение").fetchSemanticsNodes().isNotEmpty() }
    }

    /** A found person's row shows their card, as the contacts tab does; "Написать" makes the direct chat on the server and opens it. */
    @Test
    fun aFoundPersonOpensADirectChatWithThem() = withMessageFromBoris { _, _, get ->
        HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI("${System.getProperty("messenger.backend")}/v1/auth/password"))
                .POST(HttpRequest.BodyPublishers.ofString("""{"username":"vera_s","password":"password1","create":true,"name":"Вера"}""")).build(),
            HttpResponse.BodyHandlers.ofString(),
        )
        compose.onNodeWithText("Поиск").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("vera")
        compose.waitUntil(60_000) { compose.onAllNodesWithText("@vera_s").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("@vera_s").performClick()
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Написать").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Написать").performClick()
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Сообщение").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(get("/chats").contains("Вера"))
    }

    /**
     * A public channel the list's search finds is FeedItemRenderer kind 1's row, "@name · N подп."
     * under its title; a tap opens the channel, not yet joined.
     */
    @Test
    fun searchFindsAPublicChannelThatOpensUnjoined() = withMessageFromBoris { _, _, _ ->
        val http = HttpClient.newHttpClient()
        val base = "${System.getProperty("messenger.backend")}/v1"
        fun send(method: String, path: String, body: String, token: String? = null): String = http.send(
            HttpRequest.newBuilder(URI(base + path)).method(method, HttpRequest.BodyPublishers.ofString(body))
                .apply { token?.let { header("Authorization", "Bearer $it") } }.build(),
            HttpResponse.BodyHandlers.ofString(),
        ).body()
        val vera = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
            send("POST", "/auth/password", """{"username":"vera_s","password":"password1","create":true,"name":"Вера"}"""))
        val news = WireJson.decodeFromString(Chat.serializer(), send("POST", "/chats/channel", """{"title":"Новости"}""", vera.token))
        send("PATCH", "/chats/${news.id}", """{"username":"news_daily"}""", vera.token)
        compose.onNodeWithText("Поиск").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("news")
        compose.waitUntil(60_000) {
            compose.onAllNodesWithText("@news_daily \u00b7 ", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Новости").performClick()
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Подписаться").fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * On a phone the first commit's NavHostLambda switches the whole screen between
     * destinations (sliding, ChatTransitionSpec): an opened chat stands in the list's place, with no
     * list and tab bar left under it, and back brings them again.
     */
    @Test
    fun onAPhoneAnOpenedChatTakesTheListsPlace() = withMessageFromBoris { _, _, _ ->
        compose.onNodeWithText("Борис").performClick()
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Сообщение").fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Чаты").fetchSemanticsNodes().isEmpty() }
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Чаты").fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Сообщение").fetchSemanticsNodes().isEmpty() }
    }

    /**
     * Signs Анна in on this phone; Борис, on another, signs up, opens a direct chat with her and writes
     * "Привет, Анна!", which then shows in her list. [body] gets Анна's GET on the server.
     */
    private fun withMessageFromBoris(
        text: String = "Привет, Анна!", entities: List<TextEntity> = emptyList(), shown: String = text,
        body: (MainViewModel, Chat, (String) -> String) -> Unit) {
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        val vm = compose.activity.viewModel
        try {
            val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }

            val http = HttpClient.newHttpClient()
            fun call(path: String, body: String?, token: String? = null): String = http.send(
                HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path"))
                    .apply { if (body != null) POST(HttpRequest.BodyPublishers.ofString(body)) }
                    .apply { token?.let { header("Authorization", "Bearer $it") } }.build(),
                HttpResponse.BodyHandlers.ofString(),
            ).body()
            val boris = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
                call("/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}"""))
            val chat = WireJson.decodeFromString(Chat.serializer(), call("/chats/direct", """{"userId":${me.user.id}}""", boris.token))
            val ws = http.newWebSocketBuilder().header("Authorization", "Bearer ${boris.token}")
                .buildAsync(URI("ws://127.0.0.1:${standIn.port}/v1/ws"), object : WebSocket.Listener {}).get(60, TimeUnit.SECONDS)
            ws.sendText(WireJson.encodeToString(ClientFrameSerializers.serializer(), ClientFrame.Send(chat.id, "c-1", text, entities = entities)), true).get()

            compose.waitUntil(60_000) { compose.onAllNodesWithText(shown).fetchSemanticsNodes().isNotEmpty() }
            body(vm, chat) { path -> call(path, null, me.token) }
            ws.abort()
        } finally {
            // Signs out: the stored session outlives this test in the JVM, and the next ones start signed out.
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }
}
