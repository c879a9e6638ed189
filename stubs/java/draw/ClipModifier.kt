/** Compose UI's Modifier.clip as the top-level extension draw.clip that app.text.AnnotatedTextSaver imports. */
package draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.draw.clip as composeClip

fun Modifier.clip(shape: Shape): Modifier = composeClip(shape)
