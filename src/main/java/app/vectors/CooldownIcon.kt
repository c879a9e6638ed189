package app.vectors

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.ui.graphics.vector.ImageVector

/** The clock on the "Снова через …" pill while a boost cools down (Material's icon of the same meaning). */
val CooldownIcon: ImageVector get() = Icons.Outlined.Schedule
