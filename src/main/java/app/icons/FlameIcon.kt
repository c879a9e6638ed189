package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The boost button's flame (BoostStatusContent builds it on first use and keeps it here). */
var flameIconCache: ImageVector? = null
