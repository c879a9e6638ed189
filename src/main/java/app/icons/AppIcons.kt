package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's icons FilterChipsContent names; the app's own art is missing, so Material's icon of the same meaning stands in. */
object AppIcons {
    /** The mark on the chosen colour swatch. */
    fun check(): ImageVector = Icons.Filled.Check
}
