package app.chat.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.theme.ThemeMode
import dev.messenger.app.MainActivity
import dev.messenger.server.startStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J42 (what is in of it): the settings tab's rows are the first commit's SettingsCardGroup. Its
 * "Оформление" row names the theme in use and follows a change of it; its "Язык приложения" row
 * opens the language section, and "Конфиденциальность" says when the passcode is on.
 */
@RunWith(RobolectricTestRunner::class)
class AppearanceTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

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
            // The appearance screen's choice lands in themeSettings; the row follows it.
            compose.runOnUiThread { vm.themeSettings.value = ThemeMode.DARK }
            waitFor("Тёмная")

            compose.onNodeWithText("Язык приложения").performClick()
            waitFor("Некоторые элементы системы могут отображаться на другом языке.")
            compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
            compose.onNodeWithText("Конфиденциальность").performClick()
            waitFor("Код-пароль")
        } finally {
            vm.app.clearSession()
            standIn.stop()
            System.clearProperty("messenger.backend")
            System.clearProperty("messenger.chat")
        }
    }
}
