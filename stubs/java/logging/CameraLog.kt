/** CameraX's Logger under the made-up name logging.CameraLog. */
package logging

import androidx.camera.core.Logger

object CameraLog {
    fun debug(tag: String, message: String) = Logger.d(tag, message)

    fun warn(tag: String, message: String) = Logger.w(tag, message)

    fun warnWithCause(tag: String, message: String, throwable: Throwable) = Logger.w(tag, message, throwable)
}
