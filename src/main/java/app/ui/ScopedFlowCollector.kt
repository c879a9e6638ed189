/*
 * Collects a flow in one of three ways chosen by kind, and casts the four untyped fields to the
 * types that kind requires. Kind 0 binds or resets a chat session as focus flags arrive. Kind 1
 * runs each emitted value in its own job, but only after the previous job has finished. Other
 * kinds turn interaction events into pressed, hovered and focused flags.
 */
package app.ui

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import app.chat3.ChatSource
import app.core.ResultSink
import app.core.SessionHolder
import app.gesture.FlowSource
import app.ui3.SliderFlags
import app.ui4.SliderUpdater
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * A field of the wrong type for the chosen kind fails with ClassCastException on the first emit.
 */
class ScopedFlowCollector(
    val state: Any?,    // 0:ScreenState2  1:ObjectRef of the running job  2:IntRef (presses)
    val owner: Any?,    // 0:SessionHolder 1:CoroutineScope                2:IntRef (hovers)
    val source: Any?,   // 0:ChatSource    1:FlowSource                    2:IntRef (focuses)
    val onEmit: Any?,   // 0:ResultSink    1:FlowCollector                 2:SliderFlags
    val kind: Int,      // selects which of the collectors below runs
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Starts the session while focused and ready, otherwise resets it.
            0 -> {
                val focused = value as Boolean
                val source = source as ChatSource
                val state = state as ScreenState2
                // Binding needs both a true value and state.isReady(). Losing focus or an unready
                // state both lead to ChatRecord.reset.
                if (focused && state.isReady()) ChatRecord.bind(owner as SessionHolder, state, source.session(), onEmit as ResultSink, source.flag) else ChatRecord.reset(state)
            }
            // Cancels and awaits the previous job, then launches the new one undispatched.
            1 -> {
                val state = state as Ref.ObjectRef<Job?>
                state.element?.let {
                    it.cancel(CancellationException("Child of the scoped flow was cancelled"))
                    // Joining after cancel ensures the previous job has completed before the next
                    // one starts, so two jobs never run at once.
                    it.join()
                }
                // UNDISPATCHED runs collectEmitted in the current thread until its first
                // suspension. The job is kept so the next emit can cancel it.
                state.element = (owner as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) { collectEmitted(source as FlowSource, onEmit as FlowCollector<Any?>, value) }
            }
            // Counts active presses, hovers and focuses and redraws when a flag changes.
            else -> {
                val event = value as Interaction
                val primaryCount = state as Ref.IntRef
                val secondaryCount = owner as Ref.IntRef
                val tertiaryCount = source as Ref.IntRef
                // Release and Cancel both end a press. The counters are never clamped, so they
                // depend on balanced start and end events. Press, Press, Release leaves the press
                // count at 1, so the slider still reads as pressed.
                if (event is PressInteraction.Press) primaryCount.element++ else if (event is PressInteraction.Release) primaryCount.element-- else if (event is PressInteraction.Cancel) primaryCount.element-- else if (event is HoverInteraction.Enter) secondaryCount.element++ else if (event is HoverInteraction.Exit) secondaryCount.element-- else if (event is FocusInteraction.Focus) tertiaryCount.element++ else if (event is FocusInteraction.Unfocus) tertiaryCount.element--
                val primary = primaryCount.element > 0
                val secondary = secondaryCount.element > 0
                val tertiary = tertiaryCount.element > 0
                val flags = onEmit as SliderFlags
                var changed = false
                if (flags.isPressed != primary) {
                    flags.isPressed = primary
                    changed = true
                }
                if (flags.isHovered != secondary) {
                    flags.isHovered = secondary
                    changed = true
                }
                if (flags.isFocused != tertiary) {
                    flags.isFocused = tertiary
                    changed = true
                }
                // Refresh runs only when at least one flag actually flipped, not on every event.
                if (changed) SliderUpdater.refresh(flags)
            }
        }
    }
}
