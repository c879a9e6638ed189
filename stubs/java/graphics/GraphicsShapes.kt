/** Compose's RectangleShape under the made-up name graphics.GraphicsShapes. */
package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object GraphicsShapes {
    val rectangle: Shape = RectangleShape
}

/** RectangleShape itself, as app.text.AnnotatedTextSaver imports it. */
val RectangleShape: Shape = androidx.compose.ui.graphics.RectangleShape
