/**
 * Compose UI's FocusManager under the obfuscated names (package n3) app.ui.KeyboardActionHandler
 * uses: l_2 the field's type, n_2 the owner it is cast to; g moves focus, 1 to the next field and 2
 * to the previous (FocusDirection's values), the only two it passes.
 */
package n3

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

typealias l_2 = FocusManager

typealias n_2 = FocusManager

@Suppress("UNUSED_PARAMETER")
fun FocusManager.g(focusDirection: Int, wrapAround: Boolean): Boolean = when (focusDirection) {
    1 -> moveFocus(FocusDirection.Next)
    2 -> moveFocus(FocusDirection.Previous)
    else -> throw IllegalArgumentException("focus direction $focusDirection")
}
