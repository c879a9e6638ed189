package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** The back arrow of the app's top bars (Material's, mirrored for right-to-left). */
val BackIcon: ImageVector get() = Icons.AutoMirrored.Outlined.ArrowBack
