/** CameraX internals (camera-core, camera-video and camera-view, internal or package-private there) under the made-up names encoder.ChatPairMapper's camera kinds use: plain declarations with the members called. */
package preview

abstract class SurfaceReleaseListener

abstract class SurfaceViewPreview {
    abstract val surfaceCallback: SurfaceCallback

    abstract class SurfaceCallback {
        abstract var needsInvalidate: Boolean
        abstract var request: surface.SurfaceRequestHandle?
        abstract var listener: SurfaceReleaseListener?
        abstract var targetSize: android.util.Size?
        abstract var surfaceReady: Boolean
        abstract val owner: Owner
        abstract fun cancelPreviousRequest()
        abstract fun tryToComplete(): Boolean
    }

    abstract class Owner {
        abstract val surfaceView: android.view.SurfaceView
    }
}
