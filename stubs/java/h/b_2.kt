/**
 * activity's content contracts under the obfuscated name h.b_2 (R8 merged them into one class; the
 * int picks the contract): 1 is GetMultipleContents, 0 GetContent. The input is the MIME type.
 */
package h

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

fun b_2(kind: Int): ActivityResultContract<String, *> =
    if (kind == 1) ActivityResultContracts.GetMultipleContents() else ActivityResultContracts.GetContent()
