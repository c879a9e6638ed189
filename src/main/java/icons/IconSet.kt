package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FormatColorReset
import androidx.compose.ui.graphics.vector.ImageVector

/** The text colour column's icons (linkListContent); the app's own art is missing, so Material's icon of the same meaning stands in. */
object IconSet {
    /** The column's last button, which takes the colour off the selection. */
    fun pickerIcon(): ImageVector = Icons.Filled.FormatColorReset
}
