/*
 * Routes an integer IME action code to a custom handler from keyboardActions, and when none is
 * found falls back to moving focus or hiding the keyboard. performImeAction is the entry point and
 * reads both lateinit fields, so keyboardActions and focusManager must be assigned before the
 * first call. defaultKeyboardAction repeats the same fallback moves for an ImeAction value, and a
 * custom handler run with this object as its scope can call it.
 */
package app.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.ImeAction
import j4.a
import n3.g
import androidx.compose.foundation.text.KeyboardActions

class KeyboardActionHandler(
    val keyboardController: j4.j2_2?,
) : KeyboardActionScope {
    lateinit var keyboardActions: KeyboardActions
    lateinit var focusManager: n3.l_2

    /**
     * Returns true when a handler or fallback consumed the action. Codes 7 and 3 read onDone and
     * onSearch, while codes 0, 1, 2, 4, 5 and 6 resolve to no custom handler. Any other code
     * throws IllegalStateException.
     */
    fun performImeAction(imeAction: Int): Boolean {
        var resolvedKeyboardActionScope = when (imeAction) {
            7 -> keyboardActions.onDone
            2 -> {
                keyboardActions
                null
            }
            6 -> {
                keyboardActions
                null
            }
            5 -> {
                keyboardActions
                null
            }
            3 -> keyboardActions.onSearch
            4 -> {
                keyboardActions
                null
            }
            1, 0 -> null
            else -> {
                error("invalid ImeAction")
            }
        }

        // A resolved handler runs with this object as its scope and always counts as handled, so
        // the fallbacks below are skipped.
        if (resolvedKeyboardActionScope != null) {
            return resolvedKeyboardActionScope(this).let { true }
        }

        // Without a custom action, move focus or hide the keyboard.
        when (imeAction) {
            // Code 6 passes 1 and code 5 passes 2 to g, the same arguments defaultKeyboardAction
            // uses for Next and Previous.
            6 -> {
                (focusManager as n3.n_2).g(1, true)
                return true
            }

            5 -> {
                (focusManager as n3.n_2).g(2, true)
                return true
            }

            // Code 7 counts as handled only when a controller was supplied. A null controller,
            // code 3 without onSearch, or any other code ends at false.
            7 -> {
                if (keyboardController != null) {
                    (keyboardController as j4.l1_2).a()
                    return true
                }
            }
        }
        return false
    }

    /**
     * The scope's default, which a custom action may ask for: the moves performImeAction makes
     * when no custom action is set.
     */
    override fun defaultKeyboardAction(imeAction: ImeAction) {
        when (imeAction) {
            ImeAction.Next -> (focusManager as n3.n_2).g(1, true)
            ImeAction.Previous -> (focusManager as n3.n_2).g(2, true)
            ImeAction.Done -> if (keyboardController != null) (keyboardController as j4.l1_2).a()
        }
    }
}
