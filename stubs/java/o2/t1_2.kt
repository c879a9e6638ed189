/**
 * material3's ModalBottomSheetKt under the obfuscated name o2.t1_2, with the composer passed
 * explicitly: f is rememberModalBottomSheetState, a is ModalBottomSheet.
 */
package o2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** The state comes back through [out]: only a Unit-returning composable lambda is a ComposableLambda. */
private val sheetStateCall: @Composable (Array<Any?>) -> Unit = { out -> out[0] = rememberModalBottomSheetState(skipPartiallyExpanded = true) }

private val sheetCall: @Composable (() -> Any?, SheetState, Shape, Color, ComposableLambda) -> Unit =
    { onDismiss, state, shape, color, content ->
        ModalBottomSheet(onDismissRequest = { onDismiss() }, sheetState = state, shape = shape, containerColor = color) {
            content.invoke(this as ColumnScope, currentComposer, 0)
        }
    }

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object t1_2 {
    /**
     * rememberModalBottomSheetState(skipPartiallyExpanded, confirmValueChange); the decompiled call
     * keeps only its flags, and the sheets open fully (skipPartiallyExpanded).
     */
    @JvmStatic fun f(changed: Int, mask: Int, composer: Composer): SheetState {
        val out = arrayOfNulls<Any?>(1)
        (sheetStateCall as ComposableLambda).invoke(out, composer, 0)
        return out[0] as SheetState
    }

    /**
     * ModalBottomSheet in its own argument order, then the default mask: the callers pass
     * onDismissRequest, sheetState, shape, containerColor and content, and leave the rest out.
     */
    @JvmStatic fun a(
        onDismissRequest: () -> Any?, modifier: Any?, sheetState: SheetState, sheetMaxWidth: Float, sheetGesturesEnabled: Boolean,
        shape: Shape, containerColor: Any, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?,
        contentWindowInsets: Any?, properties: Any?, content: ComposableLambda, composer: Composer, changed: Int, mask: Int,
    ) {
        val color = containerColor as? Color ?: Color((containerColor as Long).toULong())
        (sheetCall as ComposableLambda).invoke(onDismissRequest, sheetState, shape, color, content, composer, 0)
    }

    /** The predictive-back scale of the sheet's layer (x and y), internal to Material3. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun d(layer: androidx.compose.ui.graphics.GraphicsLayerScope, progress: Float): Float = throw UnsupportedOperationException("Material3 internal")
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun e(layer: androidx.compose.ui.graphics.GraphicsLayerScope, progress: Float): Float = throw UnsupportedOperationException("Material3 internal")
}
