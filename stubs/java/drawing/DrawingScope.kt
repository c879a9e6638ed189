/** A draw scope as the decompiled code reads it (its draw context as a call, the context's canvas and graphics layer) under the made-up name app.payment.DispatchLambda2 kind 16 uses: plain declarations with the members read. */
package drawing

abstract class DrawingScope {
    abstract fun drawContext(): DrawingContext

    abstract class DrawingContext {
        abstract fun canvas(): androidx.compose.ui.graphics.Canvas
        abstract val graphicsLayer: Any?
    }
}
