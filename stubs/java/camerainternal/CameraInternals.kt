/** Stand-ins for CameraX and media3 internals (package-private there, no public counterpart): only the members the bodies call. */
package camerainternal

import android.hardware.camera2.CameraDevice
import java.util.concurrent.Executor

typealias AvailabilityListener = android.hardware.camera2.CameraManager.AvailabilityCallback

/** A capture session of a camera. */
class CaptureSession

/** The camera's state machine: its sessions being released, state, error and device. */
class CameraController {
    val releasingSessions = HashSet<CaptureSession?>()
    var state: Enum<*>? = null
    var errorCode = 0
    var cameraDevice: CameraDevice? = null
    fun debugLog(message: String, throwable: Throwable?) {}
}

/** Maps a camera controller state to its index. */
object States {
    fun indexOf(state: Enum<*>?): Int = state?.ordinal ?: -1
}

/** What a codec is created from: its info, surface, format, crypto and the adapter's controller. */
class CodecConfiguration(val codecInfo: Any?, val mediaFormat: Any?, val surface: Any?, val crypto: Any?, val controller: Any?)

/** Runs a camera device state callback's events on an executor. */
class ExecutorStateCallback(private val executor: Executor, private val callback: CameraDevice.StateCallback) : CameraDevice.StateCallback() {
    override fun onOpened(camera: CameraDevice) = executor.execute { callback.onOpened(camera) }
    override fun onDisconnected(camera: CameraDevice) = executor.execute { callback.onDisconnected(camera) }
    override fun onError(camera: CameraDevice, error: Int) = executor.execute { callback.onError(camera, error) }
}
