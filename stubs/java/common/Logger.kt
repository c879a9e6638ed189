/** CameraX's Logger under the made-up name common.Logger. */
package common

object Logger {
    fun warn(tag: String, message: String, throwable: Throwable) = androidx.camera.core.Logger.w(tag, message, throwable)

    fun debug(tag: String, message: String) = androidx.camera.core.Logger.d(tag, message)
}
