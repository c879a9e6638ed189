/** Compose ui's SuspendingPointerInputFilterKt under the obfuscated name c4.k0_2: a is Modifier.pointerInput(key, block). */
package c4

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

object k0_2 {
    @JvmStatic fun a(modifier: Modifier, key: Any?, block: PointerInputEventHandler): Modifier = modifier.pointerInput(key, block)
}
