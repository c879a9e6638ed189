/*
 * Walks a channel from creation to rename through the chat list's menu, checking the screen, the
 * view model's chat list and the server's name lookup at each stage. The @name field is first
 * given Анна's own name to show the «taken» hint, then a mixed-case free name that the server is
 * later asked for in lowercase. After going back to the list, the test opens the channel, goes
 * through its info to Ещё → Управление, and replaces both title and name. Server lookups reuse the
 * session token from sign-in, and finally undoes the session, server and properties.
 */
package app.chat.ui

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import dev.messenger.app.MainActivity
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/**
 * From the chat list's menu Анна makes a channel with a free public @name (the first commit's
 * field, InviteContent case 1, checked by BackgroundTask.checkUsername); it is in her list and the
 * server resolves the name to it. Then her manage screen changes its title and @name.
 */
@RunWith(RobolectricTestRunner::class)
class NewChannelTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aChannelMadeFromTheMenuIsFoundByItsName() {
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        val vm = compose.activity.viewModel
        try {
            runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
            // «Чаты» on screen marks the chat list as ready after sign-in.
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Чаты").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("Меню").performClick()
            compose.onNodeWithText("Создать канал").performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Название канала").fetchSemanticsNodes().isNotEmpty() }
            // Editable nodes by order: 0 is the title, 1 the description, 2 the @name.
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("Кофе и код")
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("О зёрнах")
            // Her own @name is taken; the next one the server does not know yet (it matches in any case).
            compose.onAllNodes(hasSetTextAction())[2].performTextInput("anna_k")
            // The hint appears only after the server answers the name check, hence a wait rather
            // than an assertion.
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Это имя уже занято").fetchSemanticsNodes().isNotEmpty() }
            // performTextInput inserts at the cursor, so without clearing, the next name would be
            // appended to anna_k.
            compose.onAllNodes(hasSetTextAction())[2].performTextClearance()
            compose.onAllNodes(hasSetTextAction())[2].performTextInput("Coffee_Code")
            // Create is pressed only after the free-name hint, so the channel is made with a name
            // already accepted.
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Имя свободно ✓").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Создать").performClick()

            // The channel opens over the list; back shows its row.
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Имя свободно ✓").fetchSemanticsNodes().isEmpty() }
            // Back goes through the activity's dispatcher, as a system back press would.
            compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Кофе и код").fetchSemanticsNodes().isNotEmpty() }
            // orEmpty turns a not-yet-loaded list into an empty one, so this fails as an assertion
            // instead of a null error.
            assertTrue(vm.chats.value.orEmpty().any { it.chat.title == "Кофе и код" })
            // Asked for coffee_code although Coffee_Code was typed: this passes only if the lookup
            // ignores case.
            val resolved = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1/resolve/coffee_code")).header("Authorization", "Bearer ${vm.app.currentSession.value!!.token}").build(),
                HttpResponse.BodyHandlers.ofString(),
            ).body()
            // Both the title and the «О зёрнах» description must come back, so the lookup returns
            // the channel made here and not just any match.
            assertTrue(resolved, resolved.contains("\"title\":\"Кофе и код\"") && resolved.contains("\"about\":\"О зёрнах\""))

            // The info's "Ещё" → "Управление" edits the title and the @name; the server has both.
            compose.onAllNodesWithText("Кофе и код")[0].performClick()
            // Matched by substring so any subscriber count and word ending fits; hasClickAction
            // narrows it to the tappable line that opens the info.
            compose.waitUntil(60_000) { compose.onAllNodes(hasText("подписчик", substring = true) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(hasText("подписчик", substring = true) and hasClickAction())[0].performClick()
            compose.waitUntil(60_000) { compose.onAllNodes(hasContentDescription("Ещё") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasContentDescription("Ещё") and hasClickAction()).performClick()
            // hasAnyAncestor(isPopup()) picks the menu item from the popup opened by Ещё, not some
            // other «Управление» text on screen.
            compose.onNode(hasText("Управление") and hasAnyAncestor(isPopup())).performClick()
            // Waiting for a field holding Coffee_Code shows the manage form has loaded the
            // channel's current values.
            compose.waitUntil(60_000) { compose.onAllNodes(hasSetTextAction() and hasText("Coffee_Code")).fetchSemanticsNodes().isNotEmpty() }
            // performTextReplacement swaps the whole text, so no clearing step is needed, unlike
            // at creation.
            compose.onNode(hasSetTextAction() and hasText("Кофе и код")).performTextReplacement("Код и кофе")
            compose.onNode(hasSetTextAction() and hasText("Coffee_Code")).performTextReplacement("code_cafe")
            // Save is pressed only after the new name is reported free, as at creation.
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Имя свободно ✓").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Сохранить").performClick()
            // The Сохранить button going away is taken as the manage screen having closed after
            // saving.
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Сохранить").fetchSemanticsNodes().isEmpty() }
            val renamed = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1/resolve/code_cafe")).header("Authorization", "Bearer ${vm.app.currentSession.value!!.token}").build(),
                HttpResponse.BodyHandlers.ofString(),
            ).body()
            // The old title and name must both be gone from this lookup: it has to return the new
            // title and code_cafe.
            assertTrue(renamed, renamed.contains("\"title\":\"Код и кофе\"") && renamed.contains("\"username\":\"code_cafe\""))
        } finally {
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }
}
