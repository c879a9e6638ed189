package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

/** The account form's icons; the app's own art is missing, so Material's icon of the same meaning stands in. */
object AccountIcons {
    fun person(): ImageVector = Icons.Filled.Person
}
