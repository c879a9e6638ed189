/** ActivityResultContracts.PickVisualMedia's media types under the obfuscated name h.e_2: a is ImageOnly. */
package h

import androidx.activity.result.contract.ActivityResultContracts

object e_2 {
    @JvmField val a: ActivityResultContracts.PickVisualMedia.VisualMediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
}
