package app.chat.ui

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import app.media.MainViewModel
import dev.messenger.app.App
import dev.messenger.app.MainActivity
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A PIN set in Настройки → Конфиденциальность locks the app when it comes back after the autolock time chosen there. */
@RunWith(RobolectricTestRunner::class)
class PinLockTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theLockComesBackAfterTheAutolockTimeAndOpensOnlyToThePin() {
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
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Настройки").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("Настройки").onFirst().performClick()
            compose.onNodeWithText("Конфиденциальность").performScrollTo().performClick()
            compose.onNodeWithText("Спрашивать код при входе в приложение").performClick()
            // The code, then the same code again.
            repeat(2) { type("1234") }
            compose.onNodeWithText("Заблокированные").assertExists()
            // Автоблокировка goes on from 1 minute to the next choice.
            compose.onNodeWithText("Через 1 минуту").performClick()
            compose.onNodeWithText("Через 5 минут").assertExists()
            assertTrue(app.isPinSet)
            // Kept as the lock screen's check reads it: Base64 salt and PBKDF2 hash, never the code as typed.
            assertTrue(app.secrets.getString("pin")!!.matches(Regex("[A-Za-z0-9+/]+=*:[A-Za-z0-9+/]+=*")))

            // A minute in the background is now too short to lock; five are enough.
            away(scenario, app, 60_000)
            compose.onNodeWithText("Введите код-пароль").assertDoesNotExist()
            away(scenario, app, 5 * 60_000)
            compose.onNodeWithText("Введите код-пароль").assertExists()
            type("4321")
            compose.onNodeWithText("Неверный код").assertExists()
            compose.onNodeWithText("Введите код-пароль").assertExists()
            type("1234")
            compose.onNodeWithText("Введите код-пароль").assertDoesNotExist()
            compose.onNodeWithText("Заблокированные").assertExists()
            // Back on the settings list (on a phone the pane stands in its place), the row says so.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Код включён").fetchSemanticsNodes().isNotEmpty() }
        } finally {
            // Signs out: the stored session outlives this test in the JVM, and the next ones start signed out.
            app.clearSession()
            scenario.close()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }

    /** Puts the app in the background and back, as if it had been away [ms] (ProcessLifecycleOwner reports the stop 700 ms late). */
    private fun away(scenario: ActivityScenario<MainActivity>, app: App, ms: Long) {
        scenario.moveToState(Lifecycle.State.CREATED)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(app.inForeground)
        app.lastActiveAt -= ms
        scenario.moveToState(Lifecycle.State.RESUMED)
    }

    /** Taps [code]'s digits on the pin pad. */
    private fun type(code: String) = code.forEach { compose.onNodeWithText(it.toString()).performClick() }
}
