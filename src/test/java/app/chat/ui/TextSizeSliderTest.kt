/*
 * Signs in, opens Настройки → Оформление, moves the appearance slider from step 2 to step 5
 * through its SetProgress semantics action, and checks that the view model's fontScaleIndex, the
 * "textSize" preference and the slider's own range info all end at 5. A local server from
 * startStandIn backs both server properties, which are set before login, and the finally block
 * undoes the session, the server and the properties so later tests start clean.
 */
package app.chat.ui

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertRangeInfoEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import dev.messenger.app.MainActivity
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The text size: the appearance screen's "Размер текста" row is the first commit's
 * ScreenContentLambda case 1, a slider over the seven steps; moving it keeps the step in "textSize"
 * (StateSetterAction kind 14), which the app's font scale reads.
 */
@RunWith(RobolectricTestRunner::class)
class TextSizeSliderTest {
    /**
     * The rule launches MainActivity itself, so the view model already exists when the test body
     * starts.
     */
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun theSliderKeepsTheTextSizeStep() {
        // Only the baseUrl the server reports is used afterwards, so no fixed port is assumed.
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        val vm = compose.activity.viewModel
        try {
            runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
            // Each navigation step waits up to 60 s for its target text, because login and screen
            // changes land asynchronously.
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Настройки").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Настройки").performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Оформление").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Оформление").performClick()
            // Matches any node that offers SetProgress; onNode later fails unless exactly one such
            // node, the slider, is on screen.
            val slider = SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)
            compose.waitUntil(60_000) { compose.onAllNodes(slider).fetchSemanticsNodes().isNotEmpty() }
            // Seven steps: 0..6 with five stops between; the default is 1× (index 2).
            compose.onNode(slider).assertRangeInfoEquals(ProgressBarRangeInfo(2f, 0f..6f, 5))
            // The action's argument is a function taking the new value, so it(5f) asks the slider
            // for step 5.
            compose.onNode(slider).performSemanticsAction(SemanticsActions.SetProgress) { it(5f) }
            // The preference is read only after the view model reports step 5, so the read does
            // not race the update.
            compose.waitUntil(60_000) { vm.fontScaleIndex.value == 5 }
            // The -1 fallback makes a missing key fail instead of passing on a default.
            assertEquals(5, vm.prefs.getInt("textSize", -1))
            compose.onNode(slider).assertRangeInfoEquals(ProgressBarRangeInfo(5f, 0f..6f, 5))
        } finally {
            // The session is cleared before the server stops, while it can still be reached.
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }
}
