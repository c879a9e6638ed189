/** Compose's DrawScope as app.service.DispatchFunction's clip kind reaches its draw context, under a made-up name: a plain declaration. */
package render

import canvas.DrawingContext

abstract class DrawingScope {
    abstract fun drawingContext(): DrawingContext
}
