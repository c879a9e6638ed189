package icons

import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons ContentLambda names; the app's own art is missing, so Material's icon of the same meaning stands in. */
object Icons {
    val Checkmark: ImageVector get() = androidx.compose.material.icons.Icons.Filled.Check
}
