/*
 * Tests a channel's info pane against a local server: the owner's statistics, one member's boost
 * and its cooldown, and the level badge after five boosts. This rule starts no activity, so
 * @Before sets both server properties and clears lifecycle's factory before building MainActivity,
 * and @After ends the session and tears everything down. Accounts, channels and joins are set up
 * by direct HTTP calls with each account's token. The UI is driven by tap and waitUntil, which run
 * the main looper and Compose between checks.
 */
package app.chat.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import dev.messenger.app.MainActivity
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.core.BoostState
import dev.messenger.core.ChannelStats
import dev.messenger.core.Chat
import dev.messenger.core.InviteResponse
import dev.messenger.server.StandIn
import dev.messenger.server.WireJson
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * From a channel's info: its owner opens "Статистика" (ChannelStatsScreensKt.channelStatsScreen,
 * ChatActionsCoroutine.loadChannelStats) and sees the numbers and posts GET /chats/{id}/stats gives;
 * a member opens "Прокачка" (BoostSection.boostSection, StatsLoader, BoostStatusContent) and boosts
 * once ("Поднять" → POST /chats/{id}/boost), after which the pane and the server say not again yet.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelStatsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private lateinit var standIn: StandIn
    private lateinit var start: ActivityController<MainActivity>
    private val http = HttpClient.newHttpClient()
    /**
     * This is a getter, so each use reads the view model of the current activity.
     */
    private val vm get() = start.get().viewModel

    @Before fun start() {
        standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        // As in SignInJobsTest: lifecycle's factory keeps the previous test's Application in a static.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        // setup() takes the activity through create, start and resume, and it runs only after the
        // properties are set.
        start = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After fun stop() {
        vm.app.clearSession()
        // The activity is paused, stopped and destroyed in that order before the server goes down.
        start.pause().stop().destroy()
        standIn.stop()
        System.clearProperty("messenger.backend")
        System.clearProperty("messenger.chat")
    }

    /**
     * Returns the whole response so tests can check the status code; a null body makes a GET and
     * any other body a POST.
     */
    private fun send(path: String, body: String?, token: String): HttpResponse<String> = http.send(
        HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).header("Authorization", "Bearer $token")
            .apply { if (body != null) POST(HttpRequest.BodyPublishers.ofString(body)) }.build(),
        HttpResponse.BodyHandlers.ofString(),
    )

    private fun call(path: String, body: String?, token: String): String = send(path, body, token).body()

    /**
     * Creates an account with the create flag. The empty token gives an Authorization header with
     * nothing after Bearer, and the names go into the JSON as they are.
     */
    private fun signUp(username: String, name: String) = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
        call("/auth/password", """{"username":"$username","password":"password1","create":true,"name":"$name"}""", ""))

    /**
     * The owner's token fetches an invite code for the chat, and the joining account then posts
     * that code to /join.
     */
    private fun join(chatId: Long, ownerToken: String, token: String) {
        val code = WireJson.decodeFromString(InviteResponse.serializer(), call("/chats/$chatId/invite", null, ownerToken)).code
        call("/join", """{"code":"$code"}""", token)
    }

    /**
     * Each round runs the tasks queued on the main looper, waits for Compose to go idle and then
     * checks the condition. After 60 seconds, check throws an error naming what was awaited;
     * otherwise it sleeps 20 ms and tries again.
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

    private fun tap(matcher: SemanticsMatcher) {
        waitUntil("$matcher") { shown(matcher) }
        // When several nodes match, the last one is clicked.
        compose.onAllNodes(matcher).onLast().performSemanticsAction(SemanticsActions.OnClick)
    }

    /** A number tile of the statistics: its value and its label, read as one. */
    private fun tile(value: String, label: String) = hasText(value) and hasText(label)

    @Test
    fun theOwnerSeesTheChannelsStatistics() {
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        val boris = signUp("boris_p", "Борис")
        val vera = signUp("vera_s", "Вера")
        val news = WireJson.decodeFromString(Chat.serializer(), call("/chats/channel", """{"title":"Новости"}""", me.token))
        join(news.id, me.token, boris.token)
        join(news.id, me.token, vera.token)
        // Two joins and one leave mean the server must then report 2 subscribers and 1 who left,
        // as asserted below.
        call("/chats/${news.id}/leave", "{}", boris.token)

        tap(hasText("Новости") and hasClickAction())
        waitUntil("the composer") { shown(hasSetTextAction()) }
        compose.onNode(hasSetTextAction()).performTextInput("Первый пост")
        tap(hasContentDescription("Отправить"))
        waitUntil("the post sent") { "Первый пост" in call("/chats/${news.id}/messages", null, me.token) }
        // The chat header's subscriber text opens the channel's info, where Статистика is offered.
        tap(hasText("подписчик", substring = true) and hasClickAction())
        tap(hasText("Статистика") and hasClickAction())

        // The expected numbers are read from the server with days=7, so the tiles are compared
        // with its own figures.
        val stats = WireJson.decodeFromString(ChannelStats.serializer(), call("/chats/${news.id}/stats?days=7", null, me.token))
        assertEquals(listOf(2, 1), listOf(stats.subscribers, stats.left))
        waitUntil("the server's numbers") {
            // Each tile must show its value and label together, and the top-posts line must read
            // 1. Первый пост.
            shown(tile("${stats.subscribers}", "Подписчики")) && shown(tile("+${stats.joined}", "пришли")) &&
                shown(tile("−${stats.left}", "ушли")) && shown(hasText("1. Первый пост"))
        }
    }

    @Test
    fun aMemberBoostsAChannelOnce() {
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        val boris = signUp("boris_p", "Борис")
        val club = WireJson.decodeFromString(Chat.serializer(), call("/chats/channel", """{"title":"Клуб"}""", boris.token))
        join(club.id, boris.token, me.token)

        tap(hasText("Клуб") and hasClickAction())
        tap(hasText("подписчик", substring = true) and hasClickAction())
        waitUntil("the growth rows") { shown(hasText("Прокачка")) }
        // Here the signed-in user is only a member of the other account's channel, so Статистика
        // must be absent.
        assertFalse("a member has no statistics", shown(hasText("Статистика")))
        tap(hasText("Прокачка") and hasClickAction())
        tap(hasText("Поднять") and hasClickAction())

        // After one boost, the button is gone and a Снова через countdown shows.
        waitUntil("the cooldown") { shown(hasText("Снова через", substring = true)) && !shown(hasText("Поднять")) }
        assertEquals(1, WireJson.decodeFromString(BoostState.serializer(), call("/chats/${club.id}/boost", null, me.token)).rating)
        val again = send("/chats/${club.id}/boost", "{}", me.token)
        // A second boost straight away must be refused by the server with 429.
        assertTrue(again.body(), again.statusCode() == 429)
    }

    /** Five boosts reach the first level ("Новичок"): "Прокачка" draws its badge (BadgeGraphics), which says "Уровень 1". */
    @Test
    fun aChannelsLevelShowsItsBadge() {
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        val boris = signUp("boris_p", "Борис")
        val club = WireJson.decodeFromString(Chat.serializer(), call("/chats/channel", """{"title":"Клуб"}""", boris.token))
        join(club.id, boris.token, me.token)
        for (n in 1..5) {
            // Creates usernames fan_01 to fan_05. Each new account joins and boosts once, and each
            // boost must return 200, bringing the rating to 5.
            val fan = signUp("fan_0$n", "Фан $n")
            join(club.id, boris.token, fan.token)
            assertEquals(200, send("/chats/${club.id}/boost", "{}", fan.token).statusCode())
        }

        tap(hasText("Клуб") and hasClickAction())
        tap(hasText("подписчик", substring = true) and hasClickAction())
        tap(hasText("Прокачка") and hasClickAction())
        // A rating of 5 shows as level Новичок, and the badge's content description carries the
        // level number.
        waitUntil("the level's badge") {
            shown(hasText("Уровень Новичок · рейтинг 5")) && shown(hasContentDescription("Уровень 1"))
        }
    }
}
