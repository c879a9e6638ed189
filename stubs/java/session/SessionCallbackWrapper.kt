/** camera-camera2's wrapper of a session state callback (its wrapped callback) under a made-up name: a plain declaration. */
package session

abstract class SessionCallbackWrapper {
    abstract val wrapped: android.hardware.camera2.CameraCaptureSession.StateCallback
}
