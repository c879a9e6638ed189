/*
 * Checks the feed tab against a channel the signed-in user follows. Thirty-five posts are written
 * straight into the server's backend. The test then confirms ordering by on-screen position, the
 * ad card's placement by scrolling to a list index, paging by swiping until the oldest post shows,
 * and navigation by tapping a post. @Before starts a fresh server and activity, and @After tears
 * them down in reverse. Every step goes through waitUntil, which idles the main looper and Compose
 * before each check. The ad card is a classic View, so it is found by walking the window's view
 * tree, not through Compose semantics.
 */
package app.chat.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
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
 * Анна follows Борис's channel; "Лента" shows its posts newest first, pages on to the oldest
 * (more than one page of 30) with the ad card after the fifth post, and a tap on a post opens the channel.
 */
@RunWith(RobolectricTestRunner::class)
class FeedTest {
    /**
     * An empty rule, because the activity is built by Robolectric in start() rather than by the
     * rule.
     */
    @get:Rule val compose = createEmptyComposeRule()

    private lateinit var standIn: StandIn
    private lateinit var start: ActivityController<MainActivity>
    private val http = HttpClient.newHttpClient()
    /**
     * A getter, so each read goes to the activity the controller currently holds.
     */
    private val vm get() = start.get().viewModel

    @Before fun start() {
        standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        // As in SignInJobsTest: lifecycle's factory keeps the previous test's Application in a static.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        // setup() takes the activity through create, start and resume, so vm is usable as soon as
        // a test begins.
        start = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After fun stop() {
        vm.app.clearSession()
        // Takes the activity down in lifecycle order before stopping the server it talks to.
        start.pause().stop().destroy()
        standIn.stop()
        System.clearProperty("messenger.backend")
        System.clearProperty("messenger.chat")
    }

    /**
     * POSTs when body is non-null, otherwise sends a GET; an empty token still sends the header as
     * "Bearer ".
     */
    private fun call(path: String, body: String?, token: String): String = http.send(
        HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path")).header("Authorization", "Bearer $token")
            .apply { if (body != null) POST(HttpRequest.BodyPublishers.ofString(body)) }.build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()

    /**
     * Polls for up to 60 s: idle the main looper and Compose, test the condition, then sleep 20
     * ms; check throws with the label once time runs out.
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
     * single() throws if the text is missing or appears more than once, so callers only use it
     * after the text is known to be shown.
     */
    private fun top(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().single().boundsInRoot.top

    /**
     * Depth-first search of the view tree that returns the first AdCardView it meets, or null.
     */
    private fun adCard(v: View): AdCardView? = v as? AdCardView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { adCard(g.getChildAt(it)) } }

    /**
     * Waits for the matcher, then clicks the last of possibly several matching nodes.
     */
    private fun tap(matcher: SemanticsMatcher) {
        waitUntil("$matcher") { shown(matcher) }
        compose.onAllNodes(matcher).onLast().performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun aFollowerSeesTheChannelsPostsNewestFirstInTheFeedAndATapOpensTheChannel() {
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        val boris = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
            call("/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}""", ""))
        val channel = WireJson.decodeFromString(Chat.serializer(), call("/chats/channel", """{"title":"Новости"}""", boris.token))
        // Holds the backend's monitor while its rooms are changed directly, outside the HTTP API.
        synchronized(standIn.backend) {
            val room = standIn.backend.rooms.getValue(channel.id)
            standIn.backend.addMember(room, me.user.id)
            // Posts are numbered Пост 1 to Пост 35 in order, so Пост 35 is the newest; with pages
            // of 30, the first page holds Пост 35 to Пост 6 and the second holds Пост 5 to Пост 1.
            repeat(35) { standIn.backend.post(room, boris.user.id, "post-$it", "Пост ${it + 1}") }
        }
        // The feed only has content once the app's chat list includes the channel.
        waitUntil("the channel in the list") { vm.chats.value?.any { it.chat.id == channel.id } == true }

        tap(hasText("Лента") and hasClickAction())
        waitUntil("the newest posts") { shown(hasText("Пост 35")) && shown(hasText("Пост 34")) }
        // A smaller top means higher on screen, so the newer post must sit above the older one.
        assertTrue("newest first", top("Пост 35") < top("Пост 34"))
        // The stand-in's plain ad, marked «Реклама», is the list's next item after the fifth post (Пост 31):
        // at the top (index 6, after the title and five posts), Пост 31 is out of view above it and Пост 30 below it.
        waitUntil("an ad preloaded") { vm.adState.value.adCache.isNotEmpty() }
        // Index 6 counts the title at 0, Пост 35 to Пост 31 at 1 to 5, and the ad at 6.
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(6)
        waitUntil("the ad after the fifth post") {
            // Passes when the card shows the «Реклама» label, Пост 31 is off screen, and Пост 30
            // is either off screen or starts at or below the card's height.
            val ad = adCard(start.get().window.decorView)
            ad != null && ad.sponsoredView.text == "Реклама" && !shown(hasText("Пост 31")) && (!shown(hasText("Пост 30")) || top("Пост 30") >= ad.height)
        }
        // The oldest post is on the second page, asked for once the first one's end comes into view.
        waitUntil("the oldest post") {
            // Swipes on each pass, so the list keeps scrolling and the second page, which holds
            // Пост 1, gets requested.
            compose.onNode(hasScrollToIndexAction()).performTouchInput { swipeUp() }
            shown(hasText("Пост 1"))
        }

        tap(hasText("Пост 1") and hasClickAction())
        // The channel screen is recognised by its subscriber count text.
        waitUntil("the channel open") { shown(hasText("2 подписчика", substring = true)) }
    }
}
