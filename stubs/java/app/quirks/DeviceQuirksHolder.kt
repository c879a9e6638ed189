/** camera-camera2's DeviceQuirks under the made-up name app.quirks.DeviceQuirksHolder: quirks is every device quirk. */
package app.quirks

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.core.impl.Quirks

object DeviceQuirksHolder {
    val quirks: Quirks get() = DeviceQuirks.getAll()
}
