/** camera-video's DeviceQuirks under the made-up name quirks.DeviceQuirks: all is every device quirk. */
package quirks

object DeviceQuirks {
    val all: androidx.camera.core.impl.Quirks get() = androidx.camera.video.internal.compat.quirk.DeviceQuirks.getAll()
}
