package app.level

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The titled row of the chat info card (ChatInfoCardLambda): [ListRow] with the leading icon, and
 * [accent] for the add row drawn in the accent colour.
 */
@Composable
fun TitledListItem(
    title: String,
    subtitle: String? = null,
    leadingIcon: ImageVector? = null,
    value: String? = null,
    accent: Boolean = false,
    onClick: (() -> Any?)? = null,
) {
    ListRow(title = title, icon = leadingIcon, subtitle = subtitle, value = value, highlighted = accent,
        onClick = onClick?.let { click -> { click() } })
}
