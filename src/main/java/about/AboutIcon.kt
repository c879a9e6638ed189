package about

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.vector.ImageVector

/** The "О приложении" row's icon (ContentLambda); the app's own art is missing, so Material's info icon stands in. */
val AboutIcon: ImageVector get() = Icons.Outlined.Info
