package colors

import androidx.compose.ui.graphics.Color

// The colours of a time label drawn over a photo.

/** The label's backdrop, drawn translucent. */
val OverlayBackground = Color.Black

/** The label's text and icons. */
val OverlayContent = Color.White
