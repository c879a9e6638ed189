package app.chat.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import dev.messenger.app.MainActivity
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.core.Chat
import dev.messenger.core.MemberInfo
import dev.messenger.server.StandIn
import dev.messenger.server.WireJson
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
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

/**
 * From the chat: the header opens the group's info, where the owner adds Вера by @name (the add
 * row of ChatInfoCardLambda opens ChatBotSheet, whose "Добавить" is ActionLambda kind 1), its members
 * row the members (MemberListItem2 labels the owner), and the owner makes a member admin through the
 * member dialog (ChatAdminLoader).
 */
@RunWith(RobolectricTestRunner::class)
class ChatInfoTest {
    @get:Rule val compose = createEmptyComposeRule()

    private lateinit var standIn: StandIn
    private lateinit var start: ActivityController<MainActivity>
    private val http = HttpClient.newHttpClient()
    /**
     * A getter, so each read reaches the current activity's view model; it is only usable once
     * start has been assigned in setup.
     */
    private val vm get() = start.get().viewModel

    @Before fun start() {
        standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        // As in SignInJobsTest: lifecycle's factory keeps the previous test's Application in a static.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        start = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After fun stop() {
        // Signs out first, while the activity and its view model are still alive for vm to reach.
        vm.app.clearSession()
        start.pause().stop().destroy()
        standIn.stop()
        System.clearProperty("messenger.backend")
        System.clearProperty("messenger.chat")
    }

    /**
     * With a null body no method is set, so the builder's default GET is sent; an empty token
     * still sends a bare "Bearer " header.
     */
    private fun call(path: String, body: String?, token: String): String = http.send(
        HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).header("Authorization", "Bearer $token")
            .apply { if (body != null) POST(HttpRequest.BodyPublishers.ofString(body)) }.build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()

    /**
     * Polls every 20 ms for up to 60 s of wall-clock time, and check throws naming what was
     * awaited.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 60_000
        while (true) {
            // Idling the main looper and then compose lets posted work and recomposition finish
            // before the condition is read.
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            if (condition()) return
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /**
     * Fetching nodes instead of asserting means no match gives false rather than a failure, so
     * waitUntil can keep polling.
     */
    private fun shown(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    private fun tap(matcher: SemanticsMatcher) {
        waitUntil("$matcher") { shown(matcher) }
        // When several nodes match, only the last one found is clicked.
        compose.onAllNodes(matcher).onLast().performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun theOwnerOpensTheGroupsMembersAndMakesOneAdmin() {
        // Анна signs in through the app, so the app holds her session; Борис and Вера are made
        // over HTTP with an empty token.
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        val boris = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
            call("/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}""", ""))
        val group = WireJson.decodeFromString(Chat.serializer(),
            call("/chats/group", """{"title":"Команда","memberIds":[${boris.user.id}]}""", me.token))

        tap(hasText("Команда") and hasClickAction())
        // The group holds Анна and Борис, so its info screen shows two members.
        tap(hasText("2 участника", substring = true) and hasClickAction())
        call("/auth/password", """{"username":"vera_s","password":"password1","create":true,"name":"Вера"}""", "")
        tap(hasText("Добавить участника или бота") and hasClickAction())
        waitUntil("the add sheet") { shown(hasSetTextAction()) }
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("vera_s")
        // The sheet looks the name up once it has rested 450 ms of the compose clock, which idling alone does not move.
        compose.mainClock.advanceTimeBy(500)
        waitUntil("Вера found") { shown(hasText("Вера")) }
        tap(hasText("Добавить") and hasClickAction())
        // The add sheet is the only text field on this screen, so its field vanishing means the
        // sheet has closed.
        waitUntil("the sheet closed") { !shown(hasSetTextAction()) }
        tap(hasText("Участники") and hasClickAction())
        waitUntil("owner label") { shown(hasText("владелец")) }
        tap(hasText("Борис") and hasClickAction())
        tap(hasText("Сделать админом") and hasClickAction())

        waitUntil("admin label") { shown(hasText("админ")) }
        // Борис reads the list over GET, so the roles are checked on the server and not only in
        // the UI labels.
        val members = WireJson.decodeFromString(ListSerializer(MemberInfo.serializer()), call("/chats/${group.id}/members", null, boris.token))
        assertEquals(mapOf("Анна" to "owner", "Борис" to "admin", "Вера" to "member"), members.associate { it.user.name to it.role })
    }
}
