/** Modifier.pointerInput and its element under the made-up names app.input.PointerInput and PointerInputElement. */
package app.input

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

object PointerInput {
    /** The empty event a pointer-input node starts from. */
    @JvmField val INITIAL_EVENT: PointerEvent = PointerEvent(emptyList())
    /** Modifier.pointerInput(key, block). */
    @JvmStatic fun pointerInput(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): Modifier = modifier.pointerInput(key, handler)
}

/** Modifier.pointerInput(key1, key2, block) as the element the compiled code builds (the int is its default mask). */
@Suppress("UNUSED_PARAMETER")
class PointerInputElement(key1: Any?, key2: Any?, handler: PointerInputEventHandler, mask: Int) :
    Modifier by Modifier.pointerInput(key1, key2, handler)
