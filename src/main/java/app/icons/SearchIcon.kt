package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/** The search field's leading icon (ChatSearchSheet); the app's own art is missing, so Material's search icon stands in. */
val SearchIcon: ImageVector get() = Icons.Filled.Search
