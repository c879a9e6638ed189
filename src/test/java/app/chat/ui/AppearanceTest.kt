package app.chat.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.theme.ThemeMode
import dev.messenger.app.MainActivity
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The appearance settings (what is in of them): the settings tab's rows are the first commit's SettingsCardGroup. Its
 * "Оформление" row names the theme in use and follows a change of it; its "Язык приложения" row
 * opens the language section, and "Конфиденциальность" says when the passcode is on.
 */
@RunWith(RobolectricTestRunner::class)
class AppearanceTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String) = compose.waitUntil(60_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun settingsRowsShowTheThemeAndOpenTheirSections() {
        val standIn = startStandIn(0)
        System.setProperty("messenger.backend", standIn.baseUrl)
        System.setProperty("messenger.chat", standIn.baseUrl)
        val vm = compose.activity.viewModel
        try {
            runBlocking { vm.loginWithPassword("anna_k", "password1", true, "Анна") }
            vm.setPin("1234")
            waitFor("Настройки")
            compose.onNodeWithText("Настройки").performClick()
            waitFor("Оформление")
            compose.onNodeWithText("Системная").assertExists()
            compose.onNodeWithText("Код включён").assertExists()
            // The appearance screen: its "Тёмная" segment sets the theme and keeps it in "theme"; the row follows it.
            compose.onNodeWithText("Оформление").performClick()
            // Its theme segments (on a phone the screen stands in the list's place, NavHostLambda).
            waitFor("Тёмная")
            compose.onNodeWithText("Тёмная").performClick()
            compose.waitUntil(60_000) { vm.themeSettings.value == ThemeMode.DARK }
            assertEquals(2, vm.prefs.getInt("theme", 0))
            compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
            // Back on the list, the row's subtitle follows it.
            compose.waitUntil(60_000) {
                compose.onAllNodesWithText("Тёмная").fetchSemanticsNodes().size == 1 &&
                    compose.onAllNodesWithText("Язык приложения").fetchSemanticsNodes().isNotEmpty()
            }

            compose.onNodeWithText("Язык приложения").performClick()
            waitFor("Некоторые элементы системы могут отображаться на другом языке.")
            compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
            compose.onNodeWithText("Конфиденциальность").performScrollTo().performClick()
            waitFor("Код-пароль")
        } finally {
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }
}
