/** Stand-ins for CameraX camera2 compat internals (package-private there, no public counterpart): only the members the bodies call. */
package cameracompat

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Handler
import java.util.concurrent.Executor

/** A camera access error wrapped so callers handle one exception type. */
class CameraAccessFailure(cause: CameraAccessException) : Exception(cause)

/** The camera manager's handler and the relays registered per listener. */
class CameraHandlerHolder(val handler: Handler?) {
    val callbacks = HashMap<Any?, Any?>()
}

/** Relays camera availability to a listener on an executor until disabled. */
class AvailabilityRelay(val executor: Executor?, val listener: CameraManager.AvailabilityCallback?) : CameraManager.AvailabilityCallback() {
    val lock = Any()
    var disabled = false
}
