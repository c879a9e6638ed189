/** CameraX's CameraX (the camera-core instance) under the made-up name camera.CameraCore. */
package camera

typealias CameraCore = androidx.camera.core.CameraX
