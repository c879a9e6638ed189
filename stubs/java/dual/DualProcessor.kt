/** CameraX internals (camera-core, camera-video and camera-view, internal or package-private there) under the made-up names encoder.ChatPairMapper's camera kinds use: plain declarations with the members called. */
package dual

abstract class DualProcessor {
    abstract val released: Boolean
    abstract val renderer: processing.SurfaceProcessorImpl.Renderer
}

class ResultCallback(val kind: Int, val owner: Any?, val target: Any?) : androidx.camera.core.impl.utils.futures.FutureCallback<Any?> {
    override fun onSuccess(result: Any?): Unit = throw UnsupportedOperationException("CameraX internal")
    override fun onFailure(t: Throwable): Unit = throw UnsupportedOperationException("CameraX internal")
}
