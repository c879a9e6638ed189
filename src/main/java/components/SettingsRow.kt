package components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.level.ListRow

/** A row of a settings screen (SettingsScreens.kt): the app's list row ([ListRow]) under the name those screens use. */
@Composable
fun SettingsRow(
    title: String,
    subtitle: String? = null,
    icon: ImageVector? = null,
    trailing: (@Composable RowScope.() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) = ListRow(title, icon = icon, subtitle = subtitle, showChevron = onClick != null && trailing == null, trailing = trailing, onClick = onClick)
