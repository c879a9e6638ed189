/*
 * Runs ApiClient against a JDK HttpServer on a loopback port and records each request it receives.
 * The handler answers by exact URI: 200 with an empty object for the push token, 200 with a user
 * for the lookup, and 403 with an error body for anything else. The test then checks the recorded
 * request, the decoded User, and the message and code that the 403 turns into.
 */
package app.api

import app.chatlist.ApiException
import com.sun.net.httpserver.HttpServer
import dev.messenger.core.User
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/** ApiClient as App builds it, over OkHttp to a local server that the backend address setting points at. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App itself waits in src/pending
class ApiClientTest {
    @Test
    fun sendsBearerDecodesAnswersAndTurnsApiErrorsIntoApiException() {
        // Port 0 makes the OS choose a free port, which is read back through server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The handler runs on the server's own thread while the test reads the list, so a
        // concurrent list is used.
        val seen = CopyOnWriteArrayList<String>()
        server.createContext("/v1/") { exchange ->
            val sent = exchange.requestBody.readBytes().decodeToString()
            // Each entry reads "method URI authorization body", for example "POST /v1/push/token
            // Bearer token-1 {"token":"push-1"}".
            seen += "${exchange.requestMethod} ${exchange.requestURI} ${exchange.requestHeaders.getFirst("Authorization")} $sent"
            // The match includes the query, so only "?q=anna" finds the user, and deleteBot's path
            // falls through to the 403.
            val (status, body) = when (exchange.requestURI.toString()) {
                "/v1/push/token" -> 200 to "{}"
                "/v1/users/find?q=anna" -> 200 to """{"id":7,"name":"Аня","username":"anna"}"""
                else -> 403 to """{"code":"forbidden","text":"Нет доступа"}"""
            }
            val bytes = body.toByteArray()
            // The length is in bytes, not chars: "Аня" is 3 chars but 6 UTF-8 bytes, so the string
            // length would cut the body short.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("messenger.backend", "http://127.0.0.1:${server.address.port}/")
        try {
            val api = ApiClient(tokenProvider = { "token-1" })

            runBlocking { api.registerPushToken("push-1") }
            // single() also proves that registerPushToken made exactly one request.
            assertEquals("POST /v1/push/token Bearer token-1 {\"token\":\"push-1\"}", seen.single())
            assertEquals(User(7, "Аня", "anna"), runBlocking { api.findUser("anna") })

            val error = assertThrows(ApiException::class.java) { runBlocking { api.deleteBot(5) } }
            assertEquals("Нет доступа", error.message)
            assertEquals(403, error.errorCode)
        } finally {
            System.clearProperty("messenger.backend")
            server.stop(0)
        }
    }
}
