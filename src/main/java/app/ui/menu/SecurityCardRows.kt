package app.ui.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import components.SettingsRow

/**
 * The "Безопасность" card of the passcode pane (ComposeLambda2 kind 6, through c5.a_2 kind 16):
 * "Очистить кэш" hands on to the pane's confirmation, "Выйти из аккаунта" to its logout.
 */
object SecurityCardRows {
    private val rowsCall: @Composable (() -> Any?, () -> Any?) -> Unit = { onClear, onLogout ->
        SettingsRow(title = "Очистить кэш", onClick = { onClear() })
        SettingsRow(title = "Выйти из аккаунта", onClick = { onLogout() })
    }

    /** The rows with the caller's composer (the card's content lambda runs them). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun draw(onClear: () -> Any?, onLogout: () -> Any?, composer: Composer, changed: Int) {
        (rowsCall as ComposableLambda).invoke(onClear, onLogout, composer, 0)
    }
}
