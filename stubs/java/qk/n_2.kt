/** A Material icon (R8 merges their one-icon file classes) under the obfuscated name the decompiled code uses. */
package qk

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.ui.graphics.vector.ImageVector

object n_2 {
    /** The send icon of "Отправить рассылку". */
    @JvmStatic fun k(): ImageVector = Icons.Filled.Send
}
