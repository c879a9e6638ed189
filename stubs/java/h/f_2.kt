/** ActivityResultContracts.PickVisualMedia's media types under the obfuscated name h.f_2: a is VideoOnly (PickerLaunchAction's video pick). */
package h

import androidx.activity.result.contract.ActivityResultContracts

object f_2 {
    @JvmField val a: ActivityResultContracts.PickVisualMedia.VisualMediaType = ActivityResultContracts.PickVisualMedia.VideoOnly
}
