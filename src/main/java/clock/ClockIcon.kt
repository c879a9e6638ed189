package clock

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.ui.graphics.vector.ImageVector

/** A clock: the message is still being sent (Material's Schedule). */
val ClockIcon: ImageVector get() = Icons.Outlined.Schedule
