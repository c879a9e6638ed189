/** CameraX's TextureView implementation as app.dispatch2.DispatchRunnable kind 0 releases its surface (its surface listener, provider and request), internal to camera-view: a plain declaration. */
package app.dispatch2

abstract class ChatIdMapper {
    abstract var surfaceListener: SurfaceReleasedListener?
    abstract var surfaceProvider: k5.SurfaceProvider?
    abstract var surfaceRequest: c0.PreviewSurfaceRequest?

    abstract class SurfaceReleasedListener {
        abstract fun notifyReleased()
    }
}
