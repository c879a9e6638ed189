/**
 * activity's result contracts under the obfuscated name h.b_2 (R8 merged them into one class; the
 * int picks the contract): 1 is PickMultipleVisualMedia, 0 OpenDocument, as the first commit's
 * PickerLaunchAction launches them (a PickVisualMediaRequest for photos and videos, a MIME array
 * for a file).
 */
package h

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

fun b_2(kind: Int): ActivityResultContract<*, *> =
    if (kind == 1) ActivityResultContracts.PickMultipleVisualMedia() else ActivityResultContracts.OpenDocument()
