/**
 * A progress slider's state and its set-progress action (SemanticsBlock kind 1's), library internals
 * only that body reaches, under made-up names: plain declarations. The state holds its progress; the
 * action (kind 1) moves it to the value asked for, within 0..1, and reports it handled.
 */
package app.ui4

import androidx.compose.runtime.MutableFloatState

class ProgressState(@JvmField val progress: MutableFloatState)

@Suppress("UNUSED_PARAMETER")
class SetProgressAction(private val state: ProgressState, val kind: Int) : (Float) -> Boolean {
    override fun invoke(value: Float): Boolean {
        state.progress.floatValue = value.coerceIn(0f, 1f)
        return true
    }
}
