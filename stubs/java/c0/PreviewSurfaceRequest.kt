/** CameraX's preview surface request as app.dispatch2.DispatchRunnable kind 0 clears it (compared by identity only): a plain declaration. */
package c0

abstract class PreviewSurfaceRequest
