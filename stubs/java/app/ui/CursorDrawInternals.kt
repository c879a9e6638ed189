/**
 * Compose foundation's text field layout state (its published layout's cursor rectangle) and cursor
 * width as app.ui.DispatchLambda kind 0 (the cursor draw, run only by the library) reads them:
 * plain declarations.
 */
package app.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class FieldLayoutState {
    fun layoutResult(): Proxy? = throw UnsupportedOperationException("Compose foundation internal")

    class Proxy(val layout: Layout)

    class Layout {
        fun cursorRect(offset: Int): androidx.compose.ui.geometry.Rect = throw UnsupportedOperationException("Compose foundation internal")
    }
}

object CursorMetrics {
    /** The cursor's width (foundation's DefaultCursorThickness). */
    val thickness: Dp = 2.dp
}
