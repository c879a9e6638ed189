package warning

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.ui.graphics.vector.ImageVector

/** A warning: the message could not be sent (Material's ErrorOutline). */
val WarningIcon: ImageVector get() = Icons.Outlined.ErrorOutline
