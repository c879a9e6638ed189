/** Foundation's Modifier.background(color, shape) as the top-level extension foundation.background that app.text.AnnotatedTextSaver imports. */
package foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.background as composeBackground

fun Modifier.background(color: Color, shape: Shape): Modifier = composeBackground(color, shape)
