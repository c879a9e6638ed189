package checks

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DoneAll
import androidx.compose.ui.graphics.vector.ImageVector

/** A double check: the message was read (Material's DoneAll). */
val DoubleCheckIcon: ImageVector get() = Icons.Outlined.DoneAll
