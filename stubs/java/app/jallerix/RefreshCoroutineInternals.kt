/** Compose's pointer-event names under the made-up ones RefreshCoroutine uses: o0_2 AwaitPointerEventScope, n_2 PointerEventPass, m_2 PointerEvent. */
package app.jallerix

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

typealias o0_2 = AwaitPointerEventScope
typealias n_2 = PointerEventPass
typealias m_2 = PointerEvent

/** awaitPointerEvent(pass). */
suspend fun AwaitPointerEventScope.a(pass: PointerEventPass): PointerEvent = awaitPointerEvent(pass)

/** The event's changes. */
val PointerEvent.a: List<PointerInputChange> get() = changes

/** consume(). */
fun PointerInputChange.a() = consume()
