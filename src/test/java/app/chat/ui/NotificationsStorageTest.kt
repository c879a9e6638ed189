/*
 * Checks two settings panes after sign-in. It turns off group notifications and confirms that the
 * «settings» preferences hold false for notify_group while notify_direct keeps its default. It
 * then plants a file in the app's cache and removes it through «Данные и память» → «Очистить кэш»
 * and a confirmation. waitFor wraps the usual 60-second poll for a text, and finally undoes the
 * session, the server and the properties.
 */
package app.chat.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import dev.messenger.app.MainActivity
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The settings tab's "Уведомления и звук" section turns a notification kind off and keeps it in
 * the "settings" preferences; "Данные и память" empties the cache.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsStorageTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Polls up to 60 seconds until some node's text equals text; it returns as soon as the node
     * exists, whether or not it is shown.
     */
    private fun waitFor(text: String) = compose.waitUntil(60_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aNotificationKindTurnsOffAndTheCacheClears() {
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        val vm = compose.activity.viewModel
        try {
            runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
            waitFor("Настройки")
            compose.onNodeWithText("Настройки").performClick()
            waitFor("Уведомления и звук")
            // Rows below the visible part of the list are scrolled to first, or the click would
            // miss them.
            compose.onNodeWithText("Уведомления и звук").performScrollTo().performClick()
            waitFor("Группы")
            compose.onNodeWithText("Группы").performScrollTo().performClick()
            // The read defaults to true, so the wait ends only once false has been written for the
            // group kind.
            compose.waitUntil(60_000) { !vm.prefs.getBoolean("notify_group", true) }
            // The direct kind still reads true (or is unset), so the tap changed only the group
            // setting.
            assertEquals(true, vm.prefs.getBoolean("notify_direct", true))
            // Back is run on the UI thread to return to the settings list before the next section
            // is opened.
            compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

            // A 2048-byte file under cacheDir/media gives the clearing something to remove; mkdirs
            // creates the folder first.
            val cached = File(vm.app.cacheDir, "media/a.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }
            waitFor("Данные и память")
            compose.onNodeWithText("Данные и память").performScrollTo().performClick()
            waitFor("Очистить кэш")
            compose.onNodeWithText("Очистить кэш").performClick()
            waitFor("Очистить")
            // «Очистить» confirms the dialog that «Очистить кэш» opened; only after it is the file
            // expected to go.
            compose.onNodeWithText("Очистить").performClick()
            // Deletion may finish after the click, so the test polls for the file to be gone
            // before asserting.
            compose.waitUntil(60_000) { !cached.exists() }
            assertFalse(cached.exists())
        } finally {
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }
}
