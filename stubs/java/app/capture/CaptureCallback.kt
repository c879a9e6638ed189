/** Camera2 capture-result listener as app.core3.DelegatingCallback implements it (CameraX's own is internal to camera-camera2): a plain declaration. */
package app.capture

import android.hardware.camera2.TotalCaptureResult

interface CaptureCallback {
    fun onCaptureResult(result: TotalCaptureResult)
}
