package components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The row ContentLambda draws (language and about rows): the app's list row ([app.level.ListRow])
 * under the name and parameters that file uses; [description] is the row's second line and
 * [selected] marks the chosen row.
 */
@Composable
fun ListRow(
    title: String,
    icon: ImageVector? = null,
    description: String? = null,
    selected: Boolean = false,
    trailing: (@Composable RowScope.() -> Unit)? = null,
) = app.level.ListRow(title, icon = icon, subtitle = description, showChevron = false, highlighted = selected, trailing = trailing)
