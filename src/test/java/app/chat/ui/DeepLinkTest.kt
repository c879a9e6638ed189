/*
 * Checks how a running MainActivity handles new intents: a join URL, a notification's chatId
 * extra, and a channel's @name URL. Each test signs in through the view model and sets up the
 * other side over raw HTTP or directly in the server's backend. It then hands an Intent to the
 * live activity with start.newIntent and polls the compose tree until the expected chat screen
 * shows. Setup sets the system properties to the server's address before the activity is built.
 * Teardown clears the session before the activity is destroyed.
 */
package app.chat.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import dev.messenger.app.MainActivity
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.core.Chat
import dev.messenger.core.InviteResponse
import dev.messenger.server.StandIn
import dev.messenger.server.WireJson
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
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
 * An own join link delivered to the running activity (onNewIntent → handleDeepLink) makes
 * Анна a member of another account's group and opens it; a notification tap (extra chatId) opens its chat.
 * A channel's @name link previews the channel until Анна subscribes.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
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
     * A null body leaves the builder's default GET, which the invite and member-list calls use; a
     * body makes the request a POST. The body is returned whatever the status.
     */
    private fun call(path: String, body: String?, token: String): String = http.send(
        HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).header("Authorization", "Bearer $token")
            .apply { if (body != null) POST(HttpRequest.BodyPublishers.ofString(body)) }.build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()

    /**
     * Each round runs the main looper, settles compose and tests the condition. After 60 seconds
     * it fails with IllegalStateException naming what; otherwise it retries every 20 ms.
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

    /**
     * Waits for a match, then clicks the last matching node, so several matches, such as a screen
     * button and a dialog button with the same text, do not fail as onNode would.
     */
    private fun tap(matcher: SemanticsMatcher) {
        waitUntil("$matcher") { shown(matcher) }
        compose.onAllNodes(matcher).onLast().performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun aJoinLinkJoinsAndOpensTheGroupAndANotificationTapOpensItsChat() {
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        val boris = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
            call("/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}""", ""))
        // With an empty memberIds the group starts with its creator alone, so the "2 участника"
        // check below can only pass through the join link.
        val team = WireJson.decodeFromString(Chat.serializer(), call("/chats/group", """{"title":"Команда","memberIds":[]}""", boris.token))
        // The group's owner fetches the invite with a GET; only the code is kept.
        val code = WireJson.decodeFromString(InviteResponse.serializer(), call("/chats/${team.id}/invite", null, boris.token)).code

        // An ACTION_VIEW URL on the server's own base under /join/ followed by the code.
        start.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(standIn.baseUrl + "/join/" + code)))
        // Both conditions must hold: a member count of two and a message field mean the joined
        // group's screen is open.
        waitUntil("the group open") { shown(hasText("2 участника", substring = true)) && shown(hasSetTextAction()) }
        // Membership is confirmed on the server with the owner's token, not only in the UI.
        check("Анна" in call("/chats/${team.id}/members", null, boris.token))

        val own = WireJson.decodeFromString(Chat.serializer(), call("/chats/group", """{"title":"Проект","memberIds":[]}""", me.token))
        // The intent has no action and no data, only the chatId extra, as a notification tap would
        // carry.
        start.newIntent(Intent().putExtra("chatId", own.id))
        // Its creator is its only member, so "1 участник" tells this chat apart from the first.
        waitUntil("the tapped chat open") { shown(hasText("1 участник", substring = true)) && shown(hasSetTextAction()) }
    }

    /** The pending chat is cleared once opened (LifecycleCoroutineTask kind 11), so the same notification tapped again reopens its chat. */
    @Test
    fun theSameNotificationTappedAgainReopensItsChatAfterBack() {
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        val own = WireJson.decodeFromString(Chat.serializer(), call("/chats/group", """{"title":"Проект","memberIds":[]}""", me.token))
        start.newIntent(Intent().putExtra("chatId", own.id))
        waitUntil("the tapped chat open") { shown(hasText("1 участник", substring = true)) && shown(hasSetTextAction()) }

        start.get().onBackPressedDispatcher.onBackPressed()
        waitUntil("the chat closed") { !shown(hasText("1 участник", substring = true)) && !shown(hasSetTextAction()) }
        // The same intent again. It can open the chat only if the pending id was cleared after the
        // first open.
        start.newIntent(Intent().putExtra("chatId", own.id))
        waitUntil("the chat open again") { shown(hasText("1 участник", substring = true)) && shown(hasSetTextAction()) }
    }

    @Test
    fun aChannelLinkShowsTheUnjoinedChannelsPostsOutsideTheListUntilSubscribed() {
        runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        val boris = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
            call("/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}""", ""))
        val news = WireJson.decodeFromString(Chat.serializer(), call("/chats/channel", """{"title":"Новости"}""", boris.token))
        // Under the backend's lock the channel gets its @name and 60 posts, so the link resolves
        // and the history needs more than one load.
        synchronized(standIn.backend) {
            val room = standIn.backend.rooms.getValue(news.id)
            room.username = "news_daily"
            for (i in 1..60) standIn.backend.post(room, boris.user.id, "p$i", "Новость $i.")
        }

        // The channel link is the name alone after the base URL, with no /join/ segment.
        start.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(standIn.baseUrl + "/news_daily")))
        waitUntil("the channel's newest posts") { shown(hasText("Новость 60.", substring = true)) }
        // An unjoined channel offers Подписаться and not Покинуть канал.
        check(shown(hasText("Подписаться")) && !shown(hasText("Покинуть канал")))
        // A previewed channel must not enter the chat list's data.
        check(vm.chats.value!!.none { it.chat.id == news.id }) { "an unjoined channel is in the chat list" }
        // The newest 50 came first; the oldest of them in view brings the 10 before it.
        val history = compose.onAllNodes(hasScrollToIndexAction()).onLast()
        // Scrolling to index 60 fails while too few items are loaded. The second branch then
        // scrolls to index 50 and always yields false, so polling goes on until the older posts
        // load and Новость 1. shows.
        waitUntil("the oldest post") { runCatching { history.performScrollToIndex(60) }.isSuccess && shown(hasText("Новость 1.", substring = true)) ||
            runCatching { history.performScrollToIndex(50) }.let { false } }

        // The first tap opens the confirmation dialog. The second tap, below, confirms it.
        tap(hasText("Подписаться") and hasClickAction())
        waitUntil("the join dialog") { shown(hasText("Подписаться на канал?")) }
        tap(hasText("Подписаться") and hasClickAction())
        // Joined means both the leave button and an entry in the chat list.
        waitUntil("the channel joined") { shown(hasText("Покинуть канал")) && vm.chats.value!!.any { it.chat.id == news.id } }
        check("Анна" in call("/chats/${news.id}/members", null, boris.token))
    }
}
