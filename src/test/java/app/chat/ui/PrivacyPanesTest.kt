package app.chat.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import dev.messenger.app.MainActivity
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.server.WireJson
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** From the settings tab: ending another session, and unblocking a blocked user. */
@RunWith(RobolectricTestRunner::class)
class PrivacyPanesTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Настройки → Устройства lists Анна's tablet and laptop; ending the tablet there (DELETE /sessions/{id})
     * takes it off the server's list, and "Завершить все другие сеансы" ends the laptop but not this phone.
     */
    @Test
    fun anotherSessionIsEndedFromDevices() = signedInAsAnna { call ->
        for (device in listOf("Планшет Анны", "Ноутбук Анны"))
            call("/auth/password", """{"username":"anna_k","password":"password1","device":"$device"}""", false)
        assertTrue(call("/sessions", null, true).contains("Планшет Анны"))
        compose.onAllNodesWithText("Настройки").onFirst().performClick()
        compose.onNodeWithText("Устройства").performScrollTo().performClick()
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Планшет Анны").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Завершить все другие сеансы").assertExists()
        compose.onNodeWithText("Планшет Анны").performClick()
        compose.onNodeWithText("«Планшет Анны» сразу выйдет из аккаунта.").assertExists()
        compose.onNodeWithText("Завершить").performClick()
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Планшет Анны").fetchSemanticsNodes().isEmpty() }
        assertTrue(!call("/sessions", null, true).contains("Планшет Анны"))
        compose.onNodeWithText("Завершить все другие сеансы").performClick()
        compose.onNodeWithText("Завершить").performClick()
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Ноутбук Анны").fetchSemanticsNodes().isEmpty() }
        // Only this phone's session is left, and it still answers.
        assertEquals(1, Regex("\"id\"").findAll(call("/sessions", null, true)).count())
    }

    /** Настройки → Конфиденциальность → Заблокированные lists Борис, whom Анна blocked; "Убрать" unblocks him on the server. */
    @Test
    fun aBlockedUserIsListedAndUnblocked() = signedInAsAnna { call ->
        val boris = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
            call("/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}""", false))
        call("/blocks", """{"userId":${boris.user.id},"blocked":true}""", true)
        compose.onAllNodesWithText("Настройки").onFirst().performClick()
        compose.onNodeWithText("Конфиденциальность").performScrollTo().performClick()
        compose.onNodeWithText("Заблокированные").performClick()
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Борис").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Кто не может вам писать").assertExists()
        compose.onNodeWithText("@boris_p").assertExists()
        compose.onNodeWithText("Убрать").performClick()
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Борис").fetchSemanticsNodes().isEmpty() }
        assertEquals("[]", call("/blocks", null, true))
    }

    /** Signs Анна in on this phone; [body] gets a call to the server: path, JSON body (POST) or null (GET), and whether Анна's token goes with it. */
    private fun signedInAsAnna(body: ((String, String?, Boolean) -> String) -> Unit) {
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        val vm = compose.activity.viewModel
        try {
            val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
            val http = HttpClient.newHttpClient()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Настройки").fetchSemanticsNodes().isNotEmpty() }
            body { path, json, signed ->
                http.send(
                    HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path"))
                        .apply { if (json != null) POST(HttpRequest.BodyPublishers.ofString(json)) }
                        .apply { if (signed) header("Authorization", "Bearer ${me.token}") }.build(),
                    HttpResponse.BodyHandlers.ofString(),
                ).body()
            }
        } finally {
            // Signs out: the stored session outlives this test in the JVM, and the next ones start signed out.
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }
}
