/** Compose foundation gesture classes under the obfuscated names (package q1) the decompiled code uses. */
package q1

import androidx.compose.foundation.gestures.scrollable
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias n1_2 = androidx.compose.foundation.gestures.Orientation
typealias e2_2 = androidx.compose.foundation.gestures.ScrollableState

/** ScrollableState(consumeScrollDelta). */
fun m_2(consumeScrollDelta: (Float) -> Float): androidx.compose.foundation.gestures.ScrollableState =
    androidx.compose.foundation.gestures.ScrollableState(consumeScrollDelta)

/** ScrollableKt: b is Modifier.scrollable(state, orientation, enabled, reverseDirection). */
object x1_2 {
    @JvmStatic fun b(state: androidx.compose.foundation.gestures.ScrollableState, orientation: n1_2, enabled: Boolean, reverseDirection: Boolean): androidx.compose.ui.Modifier =
        androidx.compose.ui.Modifier.scrollable(state, orientation, enabled, reverseDirection)
}

/** PressGestureScope under its obfuscated name; f is tryAwaitRelease as compiled code calls it (the continuation passed). */
typealias q1_2 = androidx.compose.foundation.gestures.PressGestureScope

@Suppress("UNCHECKED_CAST")
fun q1_2.f(continuation: kotlin.coroutines.Continuation<*>): Any? =
    (suspend { tryAwaitRelease() }).startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Boolean>)
