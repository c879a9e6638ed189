package app.level

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

private val settingsItemCall: @Composable (String, Modifier?, ImageVector?, String?, String?, Boolean, Boolean, Boolean, (() -> Unit)?) -> Unit =
    { title, modifier, icon, subtitle, value, showChevron, highlighted, destructive, onClick ->
        SettingsItem(title, modifier ?: Modifier, icon, subtitle, value, showChevron, highlighted, destructive, onClick = onClick)
    }

/**
 * [SettingsItem] as NotificationSettingsCard calls it from its plain invoke: all twelve arguments,
 * then the composer and its masks. The card passes no leading, trailing or title-trailing part.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun SettingsItem(
    title: String, modifier: Modifier?, icon: ImageVector?, subtitle: String?, value: String?, showChevron: Boolean,
    highlighted: Boolean, destructive: Boolean, leading: Any?, trailing: Any?, titleTrailing: Any?, onClick: (() -> Unit)?,
    composer: Composer, changed: Int, changed1: Int, mask: Int,
) {
    (settingsItemCall as ComposableLambda).invoke(title, modifier, icon, subtitle, value, showChevron, highlighted, destructive, onClick, composer, 0)
}
