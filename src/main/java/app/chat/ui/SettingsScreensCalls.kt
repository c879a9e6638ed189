package app.chat.ui

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.vector.ImageVector
import app.media.MainViewModel
import components.SettingsRow

/**
 * The settings parts the decompiled contents (ChatSettingsContent) call as `SettingsScreens.x(...,
 * composer, changed)`: inputField is a switch row like SettingsScreens.kt's SettingsToggleRow,
 * handing each new value to its setter; passcodeScreen is the passcode row (the pane itself is PrivacyPane), showCaption the caption.
 */
object SettingsScreens {
    /** The auto-lock choices ([autoLockOptions]) under the name StateResetAction kind 20 cycles through. */
    val delayOptions: List<Pair<Int, String>> get() = autoLockOptions

    private val toggleCall: @Composable (String, ImageVector?, Boolean, String?, (Any?) -> Any?) -> Unit =
        { title, icon, checked, subtitle, onChange ->
            SettingsRow(
                title = title,
                icon = icon,
                subtitle = subtitle,
                trailing = { Switch(checked = checked, onCheckedChange = { onChange(it) }) },
                onClick = { onChange(!checked) },
            )
        }

    private val passcodeCall: @Composable (MainViewModel) -> Unit =
        { vm -> SettingsRow(title = "Код-пароль", subtitle = if (vm.security.hasPin()) "Включён" else "Выключен") }

    private val captionCall: @Composable (String) -> Unit = { text -> showCaption(text) }

    @Suppress("UNCHECKED_CAST")
    private val pinPadCall: @Composable (Array<Any?>) -> Unit = { a ->
        pinPad(a[0] as String, a[1] as String?, a[2] as String, a[3] as Int, a[4] as (String) -> Unit, a[5] as () -> Unit) {
            (a[6] as (Composer, Int) -> Unit)(currentComposer, 0)
        }
    }

    /** SettingsScreens.kt's passcode pad (ScenarioDialogContent kind 1); [content] is a composable lambda as Java passes it. */
    @JvmStatic fun pinPad(
        title: String, subtitle: String?, value: String, shakeTrigger: Int, onDigit: (String) -> Unit, onClear: () -> Unit,
        content: (Composer, Int) -> Unit, composer: Composer, changed: Int,
    ) {
        (pinPadCall as ComposableLambda).invoke(arrayOf(title, subtitle, value, shakeTrigger, onDigit, onClear, content), composer, 0)
    }

    /** SettingsScreens.kt's caption under a section card. */
    @JvmStatic fun showCaption(text: String, composer: Composer, changed: Int) {
        (captionCall as ComposableLambda).invoke(text, composer, changed)
    }

    fun inputField(title: String, icon: ImageVector?, checked: Boolean, subtitle: String?, onChange: (Any?) -> Any?, composer: Composer, changed: Int) {
        (toggleCall as ComposableLambda).invoke(title, icon, checked, subtitle, onChange, composer, changed)
    }

    /** The same switch row as TextActionWrapper kind 1 and ComposeSectionLambda kind 6 redraw it, the default mask after the flags. */
    @JvmStatic fun inputField(title: String, icon: ImageVector?, checked: Boolean, subtitle: String?, onChange: (Any?) -> Any?, composer: Composer, changed: Int, mask: Int) =
        inputField(title, icon, checked, subtitle, onChange, composer, changed)

    @JvmStatic fun passcodeScreen(vm: MainViewModel, composer: Composer, changed: Int) {
        (passcodeCall as ComposableLambda).invoke(vm, composer, changed)
    }

    /** The settings panes the first commit's restarts redraw (MessageActionLambda's kinds): 0 power saving, 1 data and storage, else notifications. */
    private val paneCall: @Composable (Int, MainViewModel, () -> Unit) -> Unit = { which, vm, onBack ->
        when (which) {
            0 -> PowerSavingScreen(vm, onBack)
            1 -> DataAndStorageScreen(vm, onBack)
            else -> NotificationsScreen(vm, onBack)
        }
    }

    private val privacyCall: @Composable (MainViewModel, () -> Unit, () -> Unit, () -> Unit) -> Unit =
        { vm, onBack, onBlocked, onDevices -> PrivacyPane(vm, onBack, onBlocked, onDevices) }

    /** SettingsScreens.kt's PowerSavingScreen. */
    @JvmStatic fun energySavingScreen(vm: MainViewModel, onBack: () -> Unit, composer: Composer, changed: Int) {
        (paneCall as ComposableLambda).invoke(0, vm, onBack, composer, changed)
    }

    /** SettingsScreens.kt's DataAndStorageScreen. */
    @JvmStatic fun dataAndStorageScreen(vm: MainViewModel, onBack: () -> Unit, composer: Composer, changed: Int) {
        (paneCall as ComposableLambda).invoke(1, vm, onBack, composer, changed)
    }

    /** SettingsScreens.kt's NotificationsScreen. */
    @JvmStatic fun notificationsScreen(vm: MainViewModel, onBack: () -> Unit, composer: Composer, changed: Int) {
        (paneCall as ComposableLambda).invoke(2, vm, onBack, composer, changed)
    }

    /** The privacy section, [PrivacyPane] (ComposeActionLambda's restart). */
    @JvmStatic fun privacyScreen(vm: MainViewModel, onBack: () -> Unit, onBlocked: () -> Unit, onDevices: () -> Unit, composer: Composer, changed: Int) {
        (privacyCall as ComposableLambda).invoke(vm, onBack, onBlocked, onDevices, composer, changed)
    }

    /** SettingsScreens.kt's SettingsScaffold (a title bar with back over a scrolling column), as CompositeLambda kind 14 restarts it. */
    @JvmStatic
    @Composable
    fun settingsScaffold(title: String, onBack: () -> Unit, content: @Composable () -> Unit) = SettingsScaffold(title, onBack, content)
}
