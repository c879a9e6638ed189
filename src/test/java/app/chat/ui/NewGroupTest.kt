/*
 * Creates a group from the chat list's menu with a second member added by @name, then checks it
 * from both sides. Борис is registered straight on the server through the local call helper, which
 * also reads the server's chat list with his token at the end. In between, the UI part first types
 * Анна's own name, which must clear the search and add no one, then Борис's, which must add him.
 * The group's header «2 участника» confirms that it opened, and back returns to the list, where
 * the row and the view model both show it.
 */
package app.chat.ui

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import dev.messenger.app.MainActivity
import dev.messenger.core.AuthVerifyResponse
import dev.messenger.server.WireJson
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** From the chat list's menu Анна makes a group, adds Бориса by @name (GroupFormContent's search key), and both have it. */
@RunWith(RobolectricTestRunner::class)
class NewGroupTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aGroupMadeFromTheMenuHasTheAddedMember() {
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        val vm = compose.activity.viewModel
        try {
            runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
            // One client serves every call the helper makes during the test.
            val http = HttpClient.newHttpClient()
            // Sends GET when body is null and POST with the JSON otherwise; the Authorization
            // header goes only with a token; the path is joined after /v1; the response body comes
            // back as a string.
            fun call(path: String, body: String?, token: String? = null): String = http.send(
                HttpRequest.newBuilder(URI("${standIn.baseUrl}/v1$path"))
                    .apply { if (body != null) POST(HttpRequest.BodyPublishers.ofString(body)) }
                    .apply { token?.let { header("Authorization", "Bearer $it") } }.build(),
                HttpResponse.BodyHandlers.ofString(),
            ).body()
            // Борис is made directly on the server, with create set, so there is a user to find;
            // his token from the reply is used at the end.
            val boris = WireJson.decodeFromString(AuthVerifyResponse.serializer(),
                call("/auth/password", """{"username":"boris_p","password":"password1","create":true,"name":"Борис"}"""))

            compose.waitUntil(60_000) { compose.onAllNodesWithText("Чаты").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("Меню").performClick()
            compose.onNodeWithText("Создать группу").performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Название группы").fetchSemanticsNodes().isNotEmpty() }
            // Editable nodes by order: 0 is the group title, 1 the member search.
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("Поход в субботу")
            // Her own name clears the query and adds no one (addRecipient leaves out ownId, the session's user).
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("@anna_k")
            // The IME action submits the query; no button is pressed.
            compose.onAllNodes(hasSetTextAction())[1].performImeAction()
            // The search field no longer holding @anna_k shows the query was handled and cleared.
            compose.waitUntil(60_000) { compose.onAllNodes(hasSetTextAction() and hasText("@anna_k")).fetchSemanticsNodes().isEmpty() }
            // No node shows Анна's name, so she was not added as a member.
            compose.onAllNodesWithText("Анна").assertCountEquals(0)
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("@boris_p")
            compose.onAllNodes(hasSetTextAction())[1].performImeAction()
            // addRecipient puts Бориса in the list, checked.
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Борис").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Создать").performClick()

            // The group opens over the list (its header: the title and "2 участника"); back shows its row.
            compose.waitUntil(60_000) { compose.onAllNodesWithText("2 участника").fetchSemanticsNodes().isNotEmpty() }
            // Back goes through the activity's dispatcher, as a system back press would.
            compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // The header disappearing shows the group screen has closed before the list is
            // checked.
            compose.waitUntil(60_000) { compose.onAllNodesWithText("2 участника").fetchSemanticsNodes().isEmpty() }
            compose.waitUntil(60_000) { compose.onAllNodesWithText("Поход в субботу").fetchSemanticsNodes().isNotEmpty() }
            // orEmpty lets a list that has not loaded fail the assertion instead of throwing.
            assertTrue(vm.chats.value.orEmpty().any { it.chat.title == "Поход в субботу" })
            // Read with Борис's token, so a match means the server counts him as a member and not
            // only Анна.
            assertTrue(call("/chats", null, boris.token).contains("\"title\":\"Поход в субботу\""))
        } finally {
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }
}
