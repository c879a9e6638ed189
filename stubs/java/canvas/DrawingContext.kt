/** Compose's draw context and canvas as app.service.DispatchFunction's clip kind calls them (size packed as a Long, the canvas's save and clip, the transform), under made-up names: plain declarations. */
package canvas

abstract class DrawingContext {
    abstract val transform: Any?
    abstract fun currentSize(): Long
    abstract fun canvas(): DrawingCanvas
}

abstract class DrawingCanvas {
    abstract fun save()
    abstract fun clip(path: Any)
}
