package dev.messenger.app.push

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import dev.messenger.app.App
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration

/**
 * A message Борис sends Анна reaches her app as a data push (stand-in server → stand-in push
 * host → MessagingService, whose loop is TaskSuspendLambda kind 20). It posts a notification only
 * while the app is in the background; with previews off it says "ЯБлоко / Новое сообщение", with
 * the direct-chat kind switched off it posts none, and its tap opens the chat.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    @get:Rule val compose = createEmptyComposeRule()

    private lateinit var standIn: StandIn
    private lateinit var app: App
    private lateinit var start: ActivityController<MainActivity>
    private val http = HttpClient.newHttpClient()
    private val vm get() = start.get().viewModel
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before fun start() {
        standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        // AndroidViewModelFactory keeps the first Application in a static (see SignInJobsTest).
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        app = RuntimeEnvironment.getApplication() as App
        // ProcessLifecycleOwner is one per JVM: another test may have left its counts of started
        // activities behind. Start it as a new process does, with none started and the stop sent.
        val owner = ProcessLifecycleOwner.get()
        for ((field, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)) {
            ProcessLifecycleOwner::class.java.getDeclaredField(field).apply { isAccessible = true }.set(owner, value)
        }
        // The manifest here has no androidx.startup provider: attach the process lifecycle as it would.
        ProcessLifecycleOwner::class.java.getMethod("init\$lifecycle_process_release", Context::class.java).invoke(null, app)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        start = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After fun stop() {
        app.clearSession()
        // ProcessLifecycleOwner is one per JVM and counts started activities: leave none behind.
        if (app.inForeground) start.pause().stop()
        start.destroy()
        standIn.stop()
        System.clearProperty("messenger.backend")
        System.clearProperty("messenger.chat")
    }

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

    /** Signs Анна in, and gives Борис a direct chat with her; both have their push tokens on the server first. */
    private fun directChatFromBoris(): Pair<Long, Long> {
        val me = runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
        waitUntil("Анна's push token on the server") {
            synchronized(standIn.backend) { standIn.backend.sessions.values.any { it.userId == me.user.id && it.pushToken != null } }
        }
        val boris = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
            call("/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}""", ""))
        val chat = WireJson.decodeFromString(Chat.serializer(), call("/chats/direct", """{"userId":${me.user.id}}""", boris.token))
        return chat.id to boris.user.id
    }

    private fun send(chatId: Long, from: Long, text: String) = synchronized(standIn.backend) {
        standIn.backend.post(standIn.backend.rooms.getValue(chatId), from, "c-$text", text)
    }

    private fun toBackground() {
        // ProcessLifecycleOwner reports the stop 700 ms after the last activity stops.
        start.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        check(!app.inForeground)
    }

    private fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    @Test
    fun aMessageInTheBackgroundPostsItsNotificationWhoseTapOpensTheChat() {
        val (chatId, boris) = directChatFromBoris()
        send(chatId, boris, "Ты здесь?")
        waitUntil("the message in the open app") { vm.chats.value.orEmpty().any { it.chat.id == chatId } }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("a notification while the app is in the foreground", notifications.allNotifications.isEmpty())

        toBackground()
        send(chatId, boris, "Вы придёте вечером?")
        waitUntil("the notification") { notifications.allNotifications.isNotEmpty() }
        val posted = notifications.allNotifications.single()
        assertEquals("Борис", posted.title())
        assertEquals("Вы придёте вечером?", posted.text())

        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(chatId, tap.getLongExtra("chatId", 0))
        start.newIntent(tap).restart().resume()
        waitUntil("the chat with Борис open") { shown(hasSetTextAction()) && shown(hasText("Вы придёте вечером?", substring = true)) }
    }

    @Test
    fun previewsOffHideTheTextAndTheKindSwitchedOffPostsNone() {
        val (chatId, boris) = directChatFromBoris()
        vm.notifyPreview.value = false
        toBackground()
        send(chatId, boris, "Секретный план")
        waitUntil("the notification") { notifications.allNotifications.isNotEmpty() }
        val posted = notifications.allNotifications.single()
        assertEquals("ЯБлоко", posted.title())
        assertEquals("Новое сообщение", posted.text())

        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        vm.notifyDirect.value = false
        send(chatId, boris, "Ещё одно")
        // The host hands the push over on the main thread and the service's loop runs there too.
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertTrue("a notification with direct chats switched off", notifications.allNotifications.isEmpty())
    }
}
