/** CameraX internals (camera-core, camera-video and camera-view, internal or package-private there) under the made-up names encoder.ChatPairMapper's camera kinds use: plain declarations with the members called. */
package surface

abstract class SurfaceRequestHandle {
    abstract val resolution: android.util.Size
    abstract val completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
    abstract fun invalidate(): Boolean
    abstract fun isServiced(): Boolean
}

abstract class ColorRange
