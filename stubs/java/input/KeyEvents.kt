/** Compose's key event (a value class over Android's KeyEvent) and its type, under the names PaymentActionAdapter imports. */
package input

import android.view.KeyEvent

typealias KeyEventHolder = androidx.compose.ui.input.key.KeyEvent

object KeyEvents {
    /** Compose's KeyEventType values: 1 key up, 2 key down, 0 unknown. */
    fun type(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
