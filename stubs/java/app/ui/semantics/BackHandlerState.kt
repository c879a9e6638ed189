/**
 * A back handler's internals as SemanticsBlock kind 0 (the effect that switches its callbacks with
 * the handler's enabled flag) reaches them: the handler's two callbacks and the effect's result. Only
 * that body reaches them: plain declarations; the result's dispose does nothing.
 * FloatState.floatValue() is a float state's value as compiled code reads it (kind 1).
 */
package app.ui.semantics

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.FloatState

class BackHandlerState(@JvmField val primary: Callback, @JvmField val secondary: Callback) {
    class Callback {
        var enabled: Boolean = false
            private set

        fun setEnabled(enabled: Boolean) {
            this.enabled = enabled
        }
    }
}

@Suppress("UNUSED_PARAMETER")
class BackHandlerEffectResult(scope: DisposableEffectScope, state: BackHandlerState) : DisposableEffectResult {
    override fun dispose() {}
}

fun FloatState.floatValue(): Float = floatValue
