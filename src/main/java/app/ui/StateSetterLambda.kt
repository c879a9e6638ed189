/*
 * Applies one of many setters to a MutableState, chosen by kind. Most kinds cast the argument and
 * store it, and some trim or filter strings first. A few invoke a function held in the state or
 * return a value other than Unit.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import app.core.AppTextStyles
import app.core.ColorSpec
import app.core.ConnectionMonitor
import app.core.SelectionValue
import app.core.StateSnapshot
import dev.messenger.core.BotInfo

// Callback that stores its argument, possibly trimmed or filtered, into [state];
// [kind] selects the variant.
class StateSetterLambda(
    val state: MutableState<Any?>,
    val kind: Int,
) : kotlin.Function1<Any?, Any?> {
    /**
     * A wrong argument type for the kind throws ClassCastException. The result is Unit except for
     * kinds 2 and 8.
     */
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val x = value as StateSnapshot
                state.value = if (x.useAlternate) x.alternate else x.primary
            }
            1 -> { state?.value = value as List<*> }
            2 -> {
                value as DisposableEffectScope
                // Returns a DisposableStateSnapshotObserver over the same state instead of writing
                // to it.
                return DisposableStateSnapshotObserver(1, state)
            }
            // Here the state holds a callback, which receives the ColorSpec; the state itself is
            // left unchanged.
            3 -> { val x = value as ColorSpec; (state.value as (ColorSpec) -> Unit)(x) }
            4, 5, 6, 7 -> state.value = value as LayoutCoordinates
            // The state holds a function, and its numeric result is returned as a Float.
            8 -> { val x = value as Float; return ((state.value as (Float) -> Any?)(x) as Number).toFloat() }
            9, 10, 11 -> state.value = value as String
            // Clears the state to null only while the monitor reports a connection; otherwise the
            // state keeps its value.
            12 -> if ((value as ConnectionMonitor).isConnected()) state.value = null
            13 -> state.value = (value as String).replace("\n", " ").take(160)   // single line, at most 160 chars
            14 -> state.value = value as TextLayoutResult
            15 -> {
                val x = value as Float
                val style: TextStyle = AppTextStyles.defaultStyle
                state.value = x
            }
            // Longer strings are cut to their first 4000 characters. Kinds 23, 24 and 26 cap
            // strings at 128, 255 and 100.
            16 -> state.value = (value as String).take(4000)
            17 -> state.value = value as String
            18 -> state.value = value as Long
            19 -> state.value = value as BotInfo
            20 -> state.value = value as String
            21 -> state.value = value as Boolean
            22 -> state.value = (value as String).filter { it.isLetterOrDigit() || it == '_' }.take(32)  // letters, digits and '_' only, at most 32 chars
            23 -> state.value = (value as String).take(128)
            24 -> state.value = (value as String).take(255)
            25 -> state.value = value as String
            26 -> state.value = (value as String).take(100)
            27 -> state.value = value as List<*>
            28 -> if ((value as ConnectionMonitor).isConnected()) state.value = false
            else -> state.value = value as SelectionValue
        }
        return Unit
    }
}
