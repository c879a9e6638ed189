/**
 * camera-camera2's DynamicRangesCompat internals (package-private there) under made-up names:
 * the API 33 wrapper of the camera's DynamicRangeProfiles, and the default (no profiles: standard
 * dynamic range only) that app.core3.DelegatingCallback.fromCharacteristics falls back to. Plain declarations.
 */
package app.dynamicrange

import android.hardware.camera2.params.DynamicRangeProfiles
import app.core3.DelegatingCallback

class DynamicRangeProfilesWrapper(val profiles: DynamicRangeProfiles)

object DynamicRangeDefaults {
    /** Kind 16 keeps no subject: no profiles. */
    val DEFAULT: DelegatingCallback = DelegatingCallback(16)
}
