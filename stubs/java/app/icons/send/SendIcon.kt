/** material-icons' Icons.AutoMirrored.Filled.Send under the made-up name app.icons.send.SendIcon. */
package app.icons.send

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.ui.graphics.vector.ImageVector

object SendIcon {
    @JvmStatic fun sendIcon(): ImageVector = Icons.AutoMirrored.Filled.Send
}
