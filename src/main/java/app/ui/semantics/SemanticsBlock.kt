/*
 * A single function object whose index picks one of four blocks: enabling two back handlers inside
 * a disposable effect, or filling a semantics receiver for a progress control, a described
 * selectable item, or a tab. Construction stores a value, a boolean flag and the index, and invoke
 * casts both the value and its argument to the chosen block's types. The secondary constructor
 * takes the flag and value in swapped order and stores them the same way.
 */
package app.ui.semantics

import androidx.compose.runtime.DisposableEffectScope
import app.ui4.ProgressState
import app.ui4.SetProgressAction
import q4.SemanticsAction
import q4.SemanticsActionKeys
import q4.SemanticsHelper
import q4.SemanticsKeys
import q4.SemanticsReceiver
import app.level.TabItem
import yh.InfoBase

class SemanticsBlock(private val value: Any?, private val flag: Boolean, private val index: Int) : (Any?) -> Any? {
    constructor(flag: Boolean, value: Any?, index: Int) : this(value, flag, index)

    // index selects which of the bundled blocks runs
    override fun invoke(arg: Any?): Any? {
        when (index) {
            0 -> {
                val state = value as BackHandlerState
                val scope = arg as DisposableEffectScope
                state.primary.setEnabled(flag)
                state.secondary.setEnabled(flag)
                return BackHandlerEffectResult(scope, state)
            }
            1 -> {
                val progressState = value as ProgressState
                val receiver = arg as SemanticsReceiver
                // Only a false flag adds anything here: it marks the node disabled, while true
                // leaves the node's enabled state unset.
                if (!flag) {
                    receiver.set(SemanticsKeys.disabled, Unit)
                }
                // progress rounded to two decimal places
                val str = (InfoBase.roundToInt(progressState.progress.floatValue() * 100) / 100.0f).toString()
                receiver.set(SemanticsKeys.stateDescription, str)
                receiver.set(SemanticsActionKeys.setProgress, SemanticsAction(null, SetProgressAction(progressState, 1)))
                return Unit
            }
            2 -> {
                val text = value as String
                val receiver = arg as SemanticsReceiver
                SemanticsHelper.setDescription(receiver, text)
                SemanticsHelper.setSelected(receiver, flag)
                return Unit
            }
            else -> {
                val tabItem = value as TabItem
                val receiver = arg as SemanticsReceiver
                // Role, selection and label are set on every call, and the flag only decides the
                // selected state.
                SemanticsHelper.setRole(receiver, 4)
                SemanticsHelper.setSelected(receiver, flag)
                SemanticsHelper.setDescription(receiver, tabItem.label)
                return Unit
            }
        }
    }
}
