/** camera-camera2's CameraCharacteristicsCompat under the made-up name app.characteristics.CharacteristicsReader. */
package app.characteristics

typealias CharacteristicsReader = androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
