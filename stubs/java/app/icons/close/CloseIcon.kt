/** material-icons' Icons.Filled.Close under the made-up name app.icons.close.CloseIcon. */
package app.icons.close

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

object CloseIcon {
    @JvmStatic fun closeIcon(): ImageVector = Icons.Filled.Close
}
