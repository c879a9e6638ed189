package check

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Done
import androidx.compose.ui.graphics.vector.ImageVector

/** A single check: the message reached the server (Material's Done). */
val CheckIcon: ImageVector get() = Icons.Outlined.Done
