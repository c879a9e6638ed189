/** Compose's pointer change and its position change (packed) under the made-up names app.ui.LambdaAdapter kinds 15 and 22 use. */
package pointer

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed

typealias PointerChange = PointerInputChange

object PointerChanges {
    @JvmStatic fun positionChange(change: PointerInputChange, ignoreConsumed: Boolean): Long =
        (if (ignoreConsumed) change.positionChangeIgnoreConsumed() else change.positionChange()).packedValue
}
