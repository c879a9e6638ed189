/** material-icons' Icons.Filled.Edit (the pencil) under the made-up name app.icons.draw.DrawIcon. */
package app.icons.draw

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.vector.ImageVector

object DrawIcon {
    @JvmStatic fun pencilIcon(): ImageVector = Icons.Filled.Edit
}
