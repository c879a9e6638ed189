/** Compose's draw-context restore (the canvas restored and the size put back) under the made-up name graphics.Checks: a plain declaration. */
package graphics

import canvas.DrawingContext

object Checks {
    fun restore(context: DrawingContext, previousSize: Long): Unit = throw UnsupportedOperationException("Compose draw context internal")
}
