/** The app's icon set under the made-up name appicons.AppIcons; Material's icons stand in for the set that is not served. */
package appicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

object AppIcons {
    /** The person drawn where a user has no avatar (ComposeLambda kind 21). */
    fun placeholderIcon(): ImageVector = Icons.Filled.Person
}
