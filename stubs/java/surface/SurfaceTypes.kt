/** CameraX's SurfaceRequest result (code) and its request-cancelled exception under made-up names (app.core2.MultiTypeHolder's surface kinds): plain declarations. */
package surface

abstract class SurfaceResult {
    abstract val code: Int
}

class RequestCancelledException : Exception()
