/** CameraX's future callback under the name the bodies use. */
package futures

typealias FutureListener = androidx.camera.core.impl.utils.futures.FutureCallback<Any?>
