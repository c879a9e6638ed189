/** CameraX's Logger under the made-up name app.logging.CameraLog. */
package app.logging

import androidx.camera.core.Logger

object CameraLog {
    fun warn(tag: String, message: String, throwable: Throwable) = Logger.w(tag, message, throwable)
}
