/*
 * Checks both exits of the chat list's menu sheet. The invite-by-link row should start a system
 * chooser that wraps a text share beginning with a fixed greeting; Robolectric records started
 * activities instead of showing them, so the test reads the intent back. Then the menu is opened
 * again, and «Найти по номеру» should lead to a screen with a text field and a «Найти» button.
 * Sign-in, waits and cleanup follow the other tests in this package.
 */
package app.chat.ui

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import dev.messenger.app.MainActivity
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Invite friends: the chat list's menu is the first commit's new-chat sheet (InviteContent case 5).
 * "Пригласить по ссылке" closes it and offers the invitation through the system share sheet;
 * "Найти по номеру" closes it and opens the contacts search.
 */
@RunWith(RobolectricTestRunner::class)
class NewChatSheetTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun theSheetInvitesByLinkAndFindsByNumber() {
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        val vm = compose.activity.viewModel
        try {
            runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Чаты").fetchSemanticsNodes().isNotEmpty() }

            compose.onNodeWithContentDescription("Меню").performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Пригласить по ссылке").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Пригласить по ссылке").performClick()
            // The row vanishing shows the sheet has closed before the started intent is inspected.
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Пригласить по ссылке").fetchSemanticsNodes().isEmpty() }
            // Robolectric queues the intents the app starts; this takes the oldest one not yet
            // read, which should be the chooser.
            val chooser = shadowOf(compose.activity.application).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // A chooser carries the real share intent in EXTRA_INTENT; !! fails the test if it is
            // missing.
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            // Only the opening words are fixed; whatever follows them, such as the link, is not
            // checked.
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Пиши мне в ДемоЧате"))

            // The first choice closed the sheet, so the menu is opened again for the second path.
            compose.onNodeWithContentDescription("Меню").performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Найти по номеру").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Найти по номеру").performClick()
            // The sheet has to close before the contacts search is looked for.
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Найти по номеру").fetchSemanticsNodes().isEmpty() }
            // A text field plus the «Найти» button stands for the contacts search screen; its
            // results are not checked.
            compose.waitUntil(60_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Найти").assertExists()
        } finally {
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }
}
