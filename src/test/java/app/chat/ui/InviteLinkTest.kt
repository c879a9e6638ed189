/*
 * Two tests of a group's invite link from the owner's side. Each creates a group over HTTP, opens
 * it, opens its info pane through the member count text, and reads the copied link from the system
 * clipboard. The first test shares the link through the pane's button, lets a second account join
 * with a POST to /join, and checks the member list. The second test does the same copy and share
 * through the overflow menu and then opens the manage screen. Share actions are checked through
 * the chooser intent that Robolectric records on the application.
 */
package app.chat.ui

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import dev.messenger.app.MainActivity
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.core.Chat
import dev.messenger.server.StandIn
import dev.messenger.server.WireJson
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * The owner copies the group's invite link from its info pane (BotAnswersLoader kind 1, the
 * first commit's link row InviteContent case 2: ConfirmAction kind 3) and shares it ("Поделиться",
 * the system share sheet), a second account joins with it (POST /join) and shows among the members.
 */
@RunWith(RobolectricTestRunner::class)
class InviteLinkTest {
    /**
     * An empty rule, because the activity is built through Robolectric in start().
     */
    @get:Rule val compose = createEmptyComposeRule()

    private lateinit var standIn: StandIn
    private lateinit var start: ActivityController<MainActivity>
    private val http = HttpClient.newHttpClient()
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
        vm.app.clearSession()
        start.pause().stop().destroy()
        standIn.stop()
        System.clearProperty("messenger.backend")
        System.clearProperty("messenger.chat")
    }

    /**
     * POSTs when body is non-null, otherwise sends a GET with the bearer token.
     */
    private fun call(path: String, body: String?, token: String): String = http.send(
        HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).header("Authorization", "Bearer $token")
            .apply { if (body != null) POST(HttpRequest.BodyPublishers.ofString(body)) }.build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()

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

    /**
     * Waits for the matcher, then clicks the last of possibly several matching nodes.
     */
    private fun tap(matcher: SemanticsMatcher) {
        waitUntil("$matcher") { shown(matcher) }
        compose.onAllNodes(matcher).onLast().performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun theOwnerCopiesTheInviteLinkAndAFriendJoinsWithIt() {
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        // The result is decoded only so that a malformed response fails here rather than later in
        // the UI.
        WireJson.decodeFromString(Chat.serializer(), call("/chats/group", """{"title":"Команда","memberIds":[]}""", me.token))

        tap(hasText("Команда") and hasClickAction())
        // The member count is "1 участник" because the owner is the group's only member; substring
        // allows other text on the same node.
        tap(hasText("1 участник", substring = true) and hasClickAction())
        tap(hasText("Ссылка") and hasClickAction())
        val link = start.get().getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        // The link must start with the server's base URL followed by /join/; the link itself is
        // the failure message.
        assertTrue(link, link.startsWith(standIn.baseUrl + "/join/"))
        tap(hasContentDescription("Поделиться") and hasClickAction())
        // Pops the most recently started activity recorded on the application.
        val chooser = shadowOf(start.get().application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent in EXTRA_INTENT; from the pane's button its text is
        // the bare link.
        assertEquals(link, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        val boris = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
            call("/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}""", ""))
        // The whole copied link is posted as the code, and the response is the joined chat.
        val joined = WireJson.decodeFromString(Chat.serializer(), call("/join", """{"code":"$link"}""", boris.token))
        assertEquals("Команда", joined.title)

        // Opens the members list, where the newly joined account should appear.
        tap(hasText("Участники") and hasClickAction())
        waitUntil("the friend among the members") { shown(hasText("Борис")) }
    }

    /**
     * The info pane's menu (the first commit's ChatMenuContent, its share ChatActions kind 1):
     * "Ссылка-приглашение" copies the invite link, "Поделиться" offers the group's title with it, and
     * the owner's "Управление" opens the manage screen (ChannelStatsScreensKt.manageChatScreen).
     */
    @Test
    fun theChatMenuCopiesAndSharesTheInviteLinkAndOpensTheManageScreen() {
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        WireJson.decodeFromString(Chat.serializer(), call("/chats/group", """{"title":"Команда","memberIds":[]}""", me.token))

        tap(hasText("Команда") and hasClickAction())
        tap(hasText("1 участник", substring = true) and hasClickAction())
        tap(hasContentDescription("Ещё") and hasClickAction())
        // The popup ancestor restricts the tap to the menu item, not other text on the pane.
        tap(hasText("Ссылка-приглашение") and hasAnyAncestor(isPopup()))
        val link = start.get().getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(link, link.startsWith(standIn.baseUrl + "/join/"))

        // The menu closes after each choice, so it is reopened before every item.
        tap(hasContentDescription("Ещё") and hasClickAction())
        tap(hasText("Поделиться") and hasAnyAncestor(isPopup()))
        val chooser = shadowOf(start.get().application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // From the menu, the shared text is the group's title and a fixed phrase followed by the
        // link, unlike the pane button's bare link.
        assertEquals("Команда в ЯБлоке: $link", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        tap(hasContentDescription("Ещё") and hasClickAction())
        tap(hasText("Управление") and hasAnyAncestor(isPopup()))
        // The manage screen counts as open once "Сохранить" shows and the info pane's "Ещё" button
        // is gone.
        waitUntil("the manage screen") { shown(hasText("Сохранить")) && !shown(hasContentDescription("Ещё")) }
    }
}
