/**
 * Compose foundation's selection-handle semantics and a text field's selection state (internals
 * with no public counterpart) under the made-up names app.ui.LambdaAdapter kinds 0 and 15 use: the
 * handle info, its anchor and key are the ones SyncedAtBinder kind 1 sets (ChatLayoutState, Middle,
 * IndicatorDefaults.handleKey); the rest are plain declarations with the members called.
 */
package selection

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue

typealias SelectionHandleInfo = ChatLayoutState
typealias HandleAnchor = Middle

object SelectionHandleKeys {
    val handleInfo get() = IndicatorDefaults.handleKey
}

/** Where a handle is, packed. */
fun interface HandlePositionSource {
    fun position(): Long
}

/** A text field's selection state: whether it is focused, its value and its layout. */
interface FieldSelectionState {
    fun isFocused(): Boolean

    fun value(): TextFieldValue

    val layoutProxy: LayoutProxy?
}

fun interface LayoutProxy {
    fun layoutResult(): TextLayoutResult?
}

/** The way a selection grows while dragging (foundation's SelectionAdjustment); standard is none. */
object SelectionAdjustments {
    @JvmField val standard: Any? = null
}
