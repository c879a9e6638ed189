package dev.messenger.server

import dev.messenger.core.AuthVerifyResponse
import dev.messenger.core.Chat
import dev.messenger.core.ClientFrame
import dev.messenger.core.ClientFrameSerializers
import dev.messenger.core.ServerFrame
import dev.messenger.core.ServerFrameSerializers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.net.http.WebSocket
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionStage
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Drives the stand-in over real HTTP and WebSocket on loopback. */
class StandInTest {
    private val console = LinkedBlockingQueue<String>()
    private val standIn = startStandIn(0, Backend { console += it })
    private val http = HttpClient.newHttpClient()

    @After fun stop() = standIn.stop()

    private fun call(method: String, path: String, body: String?, token: String? = null): HttpResponse<String> {
        val rq = HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path"))
            .method(method, body?.let { HttpRequest.BodyPublishers.ofString(it) } ?: HttpRequest.BodyPublishers.noBody())
        token?.let { rq.header("Authorization", "Bearer $it") }
        return http.send(rq.build(), HttpResponse.BodyHandlers.ofString())
    }

    private fun signUp(username: String): AuthVerifyResponse = WireJson.decodeFromString(
        AuthVerifyResponse.serializer(),
        call("POST", "/auth/password", """{"username":"$username","password":"password1","create":true,"name":"$username"}""").body(),
    )

    /** A socket whose frames and close code land in queues. */
    private inner class Socket(token: String) : WebSocket.Listener {
        val frames = LinkedBlockingQueue<ServerFrame>()
        val closed = LinkedBlockingQueue<Int>()
        private val text = StringBuilder()
        val ws: WebSocket = http.newWebSocketBuilder().header("Authorization", "Bearer $token")
            .buildAsync(URI("ws://127.0.0.1:${standIn.port}/v1/ws"), this).get(5, TimeUnit.SECONDS)

        override fun onText(webSocket: WebSocket, data: CharSequence, last: Boolean): CompletionStage<*>? {
            text.append(data)
            if (last) frames += WireJson.decodeFromString(ServerFrameSerializers.serializer(), text.toString()).also { text.clear() }
            webSocket.request(1)
            return null
        }

        override fun onClose(webSocket: WebSocket, statusCode: Int, reason: String): CompletionStage<*>? {
            closed += statusCode
            return CompletableFuture.completedFuture(null)
        }

        fun send(frame: ClientFrame) = ws.sendText(WireJson.encodeToString(ClientFrameSerializers.serializer(), frame), true).get()

        inline fun <reified F : ServerFrame> next(): F {
            while (true) {
                val f = frames.poll(5, TimeUnit.SECONDS) ?: error("no ${F::class.simpleName}")
                if (f is F) return f
            }
        }
    }

    @Test
    fun signsInWithTheCodePrintedOnTheConsole() {
        call("POST", "/auth/start", """{"phone":"+7 900 000-00-01"}""")
        val code = Regex("code (\\d+)").find(console.poll(5, TimeUnit.SECONDS)!!)!!.groupValues[1]
        assertEquals(400, call("POST", "/auth/verify", """{"phone":"+79000000001","code":"x"}""").statusCode())
        val answer = WireJson.decodeFromString(
            AuthVerifyResponse.serializer(),
            call("POST", "/auth/verify", """{"phone":"+79000000001","code":"$code","device":"test"}""").body(),
        )
        assertTrue(answer.isNew)
        assertEquals(200, call("GET", "/chats", null, answer.token).statusCode())
    }

    @Test
    fun sentMessageIsAckedAndFannedOut() {
        val anna = signUp("anna_1")
        val boris = signUp("boris_1")
        val chat = WireJson.decodeFromString(Chat.serializer(), call("POST", "/chats/direct", """{"userId":${boris.user.id}}""", anna.token).body())
        val a = Socket(anna.token)
        val b = Socket(boris.token)
        listOf(a, b).forEach { it.send(ClientFrame.Hello()); it.next<ServerFrame.Welcome>(); it.next<ServerFrame.Backlog>() }
        a.send(ClientFrame.Send(chat.id, "c-1", "привет"))
        val ack = a.next<ServerFrame.Ack>()
        assertEquals("c-1", ack.clientId)
        assertEquals(1L, ack.message.seq)
        assertEquals("привет", b.next<ServerFrame.NewMessage>().message.text)
    }

    @Test
    fun badOrRevokedTokenIsRefused() {
        assertEquals(401, call("GET", "/chats", null, "nope").statusCode())
        assertEquals(CLOSE_UNAUTHORIZED.toInt(), Socket("nope").closed.poll(5, TimeUnit.SECONDS))
        val anna = signUp("anna_2")
        val socket = Socket(anna.token)
        call("POST", "/auth/logout", null, anna.token)
        assertEquals("session_revoked", socket.next<ServerFrame.Error>().code)
        assertEquals(1008, socket.closed.poll(5, TimeUnit.SECONDS))
    }
}
