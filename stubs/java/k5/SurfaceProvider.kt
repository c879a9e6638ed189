/** CameraX's preview surface provider as app.dispatch2.DispatchRunnable kind 0 clears it (compared by identity only): a plain declaration. */
package k5

interface SurfaceProvider
