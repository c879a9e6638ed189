package app.media

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.chatlist.ConnectionState
import dev.messenger.app.App
import dev.messenger.app.MainActivity
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app's own lifecycle observer reconnects the sync socket when MainActivity comes back to the foreground. */
@RunWith(RobolectricTestRunner::class)
class AppLifecycleObserverTest {
    @Test
    fun comingBackToTheForegroundReconnects() {
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        // AndroidViewModelFactory keeps the first Application in a static (see SignInJobsTest).
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        val app = RuntimeEnvironment.getApplication() as App
        // The manifest here has no androidx.startup provider: attach the process lifecycle as it would.
        ProcessLifecycleOwner::class.java.getMethod("init\$lifecycle_process_release", Context::class.java).invoke(null, app)
        val start = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            runBlocking { start.get().viewModel.loginWithPassword("anna_k", "password1", true, "Анна") }
            awaitState(app, ConnectionState.ONLINE)

            // ProcessLifecycleOwner reports the stop 700 ms after the last activity stops.
            start.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertFalse(app.inForeground)
            // The socket is lost while the app is in the background.
            app.sync.disconnect()
            assertEquals(ConnectionState.OFFLINE, app.sync.connectionStateFlow.value)

            start.restart().resume()
            awaitState(app, ConnectionState.ONLINE)
        } finally {
            // ProcessLifecycleOwner is one per JVM and counts started activities: leave none behind.
            start.pause().stop().destroy()
            app.sync.disconnect()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }

    private fun awaitState(app: App, state: ConnectionState) {
        val until = System.currentTimeMillis() + 60_000
        while (app.sync.connectionStateFlow.value != state && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(state, app.sync.connectionStateFlow.value)
    }
}
