package app.level

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A settings row: the settings cards call [ListRow] under this name, with its parameters in its
 * order (NotificationSettingsCard passes all twelve), so it hands every one on.
 */
@Composable
fun SettingsItem(
    title: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    subtitle: String? = null,
    value: String? = null,
    showChevron: Boolean = true,
    highlighted: Boolean = false,
    destructive: Boolean = false,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable RowScope.() -> Unit)? = null,
    titleTrailing: (@Composable RowScope.() -> Unit)? = null,
    onClick: (() -> Unit)? = null
) = ListRow(title, modifier, icon, subtitle, value, showChevron, highlighted, destructive, leading, trailing, titleTrailing, onClick)
