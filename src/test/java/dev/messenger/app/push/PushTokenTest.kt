package dev.messenger.app.push

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import app.media.MainViewModel
import dev.messenger.app.App
import dev.messenger.app.MainActivity
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.rustore.sdk.pushclient.RuStorePushClient

/** The push token the push host issues the app reaches the server (POST /push/token) once signed in. */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun thePushTokenReachesTheServerAfterSignIn() {
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        // AndroidViewModelFactory keeps the first Application in a static (see SignInJobsTest).
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        val app = RuntimeEnvironment.getApplication() as App
        // The manifest here has no androidx.startup provider: attach the process lifecycle as it would.
        ProcessLifecycleOwner::class.java.getMethod("init\$lifecycle_process_release", Context::class.java).invoke(null, app)
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        try {
            lateinit var vm: MainViewModel
            scenario.onActivity { vm = it.viewModel }
            runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
            val userId = app.currentSession.value!!.userId
            fun onServer() = synchronized(standIn.backend) { standIn.backend.sessions.values.firstOrNull { it.userId == userId }?.pushToken }
            compose.waitUntil(60_000) { onServer() != null }
            var issued: String? = null
            RuStorePushClient.getToken().addOnSuccessListener { issued = it }
            assertEquals(issued, onServer())
        } finally {
            // Signs out: the stored session outlives this test in the JVM, and the next ones start signed out.
            app.clearSession()
            scenario.close()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }
}
