/*
 * Tests the actions sheet that a long press opens on a message: edit, react and delete, with each
 * result checked on the other side of a direct chat. @Before builds MainActivity through a
 * Robolectric controller and @After tears it and the server down. The second user talks to the
 * server over a raw WebSocket, whose listener decodes every frame into borisFrames; borisGets
 * takes frames from that queue on the test thread, and the calls must ask for frames in the order
 * the server sends them. pick drives the sheet for one bubble and also asserts which actions the
 * sheet offers, depending on who wrote the message. The test body creates both users and the
 * direct chat, exchanges one message each, then edits the app user's message, reacts to the other
 * user's message and deletes the edited one.
 */
package app.chat.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import dev.messenger.app.MainActivity
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.core.Chat
import dev.messenger.core.ClientFrame
import dev.messenger.core.ClientFrameSerializers
import dev.messenger.core.ServerFrame
import dev.messenger.server.StandIn
import dev.messenger.server.WireJson
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.net.http.WebSocket
import java.util.concurrent.CompletionStage
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Through the chat screen: a long press on Анна's message opens the row's actions sheet
 * (renderMessageRow → showOptionsDialog → MessageActionsSheet); what she picks there reaches Борис.
 */
@RunWith(RobolectricTestRunner::class)
class MessageActionsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private lateinit var standIn: StandIn
    private lateinit var start: ActivityController<MainActivity>
    private val http = HttpClient.newHttpClient()
    private val vm get() = start.get().viewModel
    /**
     * A blocking queue shared by the socket's listener thread, which adds frames, and the test
     * thread, which takes them in borisGets.
     */
    private val borisFrames = LinkedBlockingQueue<ServerFrame>()

    @Before fun start() {
        standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        // As in SignInJobsTest: lifecycle's factory keeps the previous test's Application in a static.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        start = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /**
     * Clears the session first, then ends the activity's lifecycle, then stops the server and
     * drops the properties.
     */
    @After fun stop() {
        vm.app.clearSession()
        start.pause().stop().destroy()
        standIn.stop()
        System.clearProperty("messenger.backend")
        System.clearProperty("messenger.chat")
    }

    /**
     * Always a POST; the Authorization header is added only when a token is passed, which sign-up
     * calls leave out.
     */
    private fun call(path: String, body: String, token: String? = null): String = http.send(
        HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).POST(HttpRequest.BodyPublishers.ofString(body))
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()

    /**
     * Each round runs the main looper's queued tasks and waits for Compose to settle before
     * testing the condition, for up to 60 s.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            if (condition()) return
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    private fun shown(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    /** A message bubble: its description starts with the text, then ". " and the time. */
    private fun bubble(text: String) = hasContentDescription("$text. ", substring = true)

    /** The next frame of the kind Борис's phone is waiting for; others pass by. */
    private inline fun <reified F : ServerFrame> borisGets(): F {
        // One 60 s deadline covers the whole search, not each poll.
        val until = System.currentTimeMillis() + 60_000
        while (true) {
            // Each poll waits only for the time left; once that is zero or less, poll returns null
            // at once and the test fails, naming the frame type it expected. A frame of another
            // type is dropped, so a later call can no longer get it.
            val frame = borisFrames.poll(until - System.currentTimeMillis(), TimeUnit.MILLISECONDS) ?: error("Борис got no ${F::class.simpleName}")
            if (frame is F) return frame
        }
    }

    /** Long-presses the bubble, then picks [action] (a label or a reaction) in the sheet. */
    private fun pick(text: String, action: String) {
        // Waits for the bubble, then long-presses it through its semantics action, which is what
        // opens the actions sheet.
        waitUntil("bubble $text") { shown(bubble(text)) }
        compose.onNode(bubble(text)).performSemanticsAction(SemanticsActions.OnLongClick)
        waitUntil("sheet") { shown(hasContentDescription(action)) }
        // "Как дела?" is the only message the other user writes, so every other text counts as the
        // app user's own.
        val mine = text != "Как дела?"
        // For own messages the sheet must offer Изменить and Удалить and no Пожаловаться; for the
        // other user's message it is the reverse. Example: for "Опечатко" the expected list is
        // [true, true, false].
        assertEquals(listOf(mine, mine, !mine), listOf("Изменить", "Удалить", "Пожаловаться").map { shown(hasContentDescription(it)) })
        compose.onNodeWithContentDescription(action).performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun aLongPressedMessageIsEditedReactedToAndDeletedOnBothSides() {
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        val boris = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
            call("/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}"""))
        val chat = WireJson.decodeFromString(Chat.serializer(), call("/chats/direct", """{"userId":${me.user.id}}""", boris.token))
        // Opens the second user's socket at /v1/ws on the server's loopback port; get blocks up to
        // 60 s until it is open.
        val ws = http.newWebSocketBuilder().header("Authorization", "Bearer ${boris.token}")
            .buildAsync(URI("ws://127.0.0.1:${standIn.port}/v1/ws"), object : WebSocket.Listener {
                // A text frame can arrive in parts, so the parts are collected here until the last
                // one.
                val text = StringBuilder()
                override fun onText(webSocket: WebSocket, data: CharSequence, last: Boolean): CompletionStage<*>? {
                    text.append(data)
                    // Only when last is true is the whole text decoded as one ServerFrame and
                    // queued; the builder is cleared so the next frame starts empty.
                    if (last) borisFrames += WireJson.decodeFromString(ServerFrame.serializer(), text.toString()).also { text.clear() }
                    // java.net.http's WebSocket delivers further messages only after request is
                    // called, so this asks for the next one.
                    webSocket.request(1)
                    return null
                }
            }).get(60, TimeUnit.SECONDS)
        // The second user sends the first message with client id "b-1"; the server answers the
        // sender with an Ack carrying the stored message.
        ws.sendText(WireJson.encodeToString(ClientFrameSerializers.serializer(), ClientFrame.Send(chat.id, "b-1", "Как дела?")), true).get()
        // Kept for its id, which the reaction check below expects.
        val his = borisGets<ServerFrame.Ack>().message
        // Sent as the app's user; the second user receives it as a NewMessage frame.
        vm.sendText(chat.id, "Опечатко", null)
        val sent = borisGets<ServerFrame.NewMessage>().message
        // The direct chat is listed under the other user's name, and tapping that name opens it.
        waitUntil("chat list") { shown(hasText("Борис")) }
        compose.onNodeWithText("Борис").performSemanticsAction(SemanticsActions.OnClick)

        // "Изменить": the composer takes the text; saving it sends the edit.
        pick("Опечатко", "Изменить")
        waitUntil("editing") { shown(hasText("Редактирование")) }
        // The composer starts with the old text in edit mode, so it is cleared before the new text
        // is typed.
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput("Опечатка")
        // In edit mode, Send saves the edit; the server sends it out as an Updated frame.
        compose.onNodeWithContentDescription("Отправить").performSemanticsAction(SemanticsActions.OnClick)
        val edited = borisGets<ServerFrame.Updated>().message
        // The same id with the new text shows that the message was changed rather than a new one
        // sent.
        assertEquals(sent.id to "Опечатка", edited.id to edited.text)

        // Борис's message: no edit or delete, a report; a reaction of the sheet's row goes to him.
        pick("Как дела?", "👍")
        // After one reaction, the map holds one entry with a count of 1, for the other user's
        // message.
        assertEquals(his.id to mapOf("👍" to 1), borisGets<ServerFrame.Reactions>().let { it.messageId to it.reactions })

        // "Удалить" asks first; then it is gone here and there.
        pick("Опечатка", "Удалить")
        waitUntil("confirm") { shown(hasText("Удалить сообщение?")) }
        // The confirm button is found by its text, while the sheet's actions are found by their
        // content descriptions.
        compose.onNodeWithText("Удалить").performSemanticsAction(SemanticsActions.OnClick)
        val deleted = borisGets<ServerFrame.Updated>().message
        // Deletion also arrives as Updated, with deleted set to true for the same message id.
        assertEquals(sent.id to true, deleted.id to deleted.deleted)
        // The bubble must disappear on the phone too, not only on the server.
        waitUntil("gone here") { !shown(bubble("Опечатка")) }
        // abort closes the socket at once, without a closing handshake.
        ws.abort()
    }
}
