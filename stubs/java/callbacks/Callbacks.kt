/** CameraX callbacks under made-up names (an encoder session's configure callback, whose body is not in the tree, and an audio source callback): plain declarations. */
package callbacks

class SessionFutureCallback(val kind: Int, val session: Any?) : androidx.camera.core.impl.utils.futures.FutureCallback<Any?> {
    override fun onSuccess(result: Any?): Unit = throw UnsupportedOperationException("CameraX internal")
    override fun onFailure(t: Throwable): Unit = throw UnsupportedOperationException("CameraX internal")
}

interface AudioSourceCallback
