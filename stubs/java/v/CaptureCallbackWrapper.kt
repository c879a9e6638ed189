/** camera-camera2's capture-callback wrapper (its wrapped callback) as app.dispatch2.DispatchRunnable kinds 5 to 7 forward to it: a plain declaration. */
package v

abstract class CaptureCallbackWrapper {
    abstract val callback: Any?
}
