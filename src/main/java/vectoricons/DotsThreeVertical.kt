package vectoricons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

/** Three vertical dots: the "more" menu of a top bar (Material's MoreVert). */
val DotsThreeVertical: ImageVector get() = Icons.Outlined.MoreVert
