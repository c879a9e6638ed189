/** Compose's draw-transform and size-check internals under made-up names (app.core3.DelegatingCallback's inset, rotate and scale kinds): plain declarations. */
package app.geometry

interface TransformOps {
    fun translate(left: Float, top: Float)
    fun rotate(degrees: Float)
    fun scale(scaleX: Float, scaleY: Float)
}

object ShapeChecks {
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
