package eye

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.ui.graphics.vector.ImageVector

/** An eye: a channel post's views (Material's Visibility). */
val EyeIcon: ImageVector get() = Icons.Outlined.Visibility
