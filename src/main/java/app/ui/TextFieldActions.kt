/*
 * Bundles several text-field callbacks into one function object: kind picks the branch, and each
 * branch casts its argument and writes into the shared ScreenState2. Kind 0 stores layout
 * coordinates, kind 1 forwards an edited value, kinds 2 and 3 hand an IME code to the state's
 * KeyboardActionHandler, and other kinds record focus.
 */
package app.ui

import t4.b
import t4.d
import y4.a

class TextFieldActions(
    val state: ScreenState2,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val coordinates = p1 as g4.d0_2
            state.textLayoutHolder()?.coordinates = coordinates
            Unit
        }
        // A value update: when the text itself changed, the handles are reset before the update is forwarded.
        1 -> {
            val st = state
            val priorHistory = st.selectionShown
            val request = p1 as y4.y_2
            val cs = st.currentText
            val stateUpdate = st.onValueChange
            val setStateUpdate = st.recomposeScope

            val reposition = request.a.d == cs?.d
            if (!reposition) {
                st.handleState.value = ControlState.None
                // Only one flag is cleared per text change: selectionShown if it was set,
                // otherwise cursorShown.
                if (priorHistory.value) priorHistory.value = false else st.cursorShown.value = false
            }

            // Both ranges get the same t4.o0_2.b value before onValueChange sees the request.
            val eaten = t4.o0_2.b
            st.setSelectionRange(eaten)
            st.setCompositionRange(eaten)
            stateUpdate(request)

            val drafts = setStateUpdate
            drafts.a?.s(drafts, null)
            Unit
        }
        // Kinds 2 and 3 differ only in the result: kind 2 drops the handled flag and returns Unit,
        // while kind 3 returns the Boolean.
        2 -> {
            val action = p1 as y4.k
            state.keyboardActionHandler.performImeAction(action.a)
            Unit
        }
        3 -> {
            val action = p1 as y4.k
            state.keyboardActionHandler.performImeAction(action.a)
        }
        else -> {
            // Any kind outside 0 to 3 expects a Boolean argument, and anything else throws
            // ClassCastException.
            state.hasFocus.value = p1 as Boolean
            Unit
        }
    }
}
