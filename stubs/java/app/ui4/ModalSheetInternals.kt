/**
 * Material3 ModalBottomSheet's internals under the made-up names app.ui4.SheetContent (the body of the
 * sheet's box, which Material3 builds and runs itself) uses: the sheet state's anchored-drag state
 * (q2_2.d.h its target value; b, c, e and f its moves), the sheet's properties (u1_2.c), SheetValue (r2_2, the real one), and
 * ModalBottomSheetKt's private Scrim (t1_2.c) and internal sheet body (t1_2.b). They have no public
 * counterpart: plain declarations with the members called; t1_2 draws nothing.
 */
package app.ui4

import androidx.compose.runtime.Composer

typealias r2_2 = androidx.compose.material3.SheetValue

class q2_2(@JvmField val d: DragState) {
    // SheetState's suspend moves as compiled code calls them (the continuation last); only the
    // sheet's own LoadingCoroutine calls them, and a plain declaration has nowhere to move.
    fun b(continuation: kotlin.coroutines.Continuation<*>): Any? = Unit
    fun c(continuation: kotlin.coroutines.Continuation<*>): Any? = Unit
    fun e(continuation: kotlin.coroutines.Continuation<*>): Any? = Unit
    fun f(continuation: kotlin.coroutines.Continuation<*>): Any? = Unit

    class DragState(@JvmField val h: TargetValue)

    fun interface TargetValue {
        fun getValue(): Any?
    }
}

class u1_2(@JvmField val c: Boolean)

@Suppress("UNUSED_PARAMETER")
object t1_2 {
    @JvmStatic fun c(color: Long, onDismissRequest: Function0<Unit>, visible: Boolean, dismissible: Boolean, composer: Composer, changed: Int) {}

    @JvmStatic fun b(
        animation: Any?, scope: Any?, onDismissRequest: Function0<Unit>, callback: Function1<Any?, Unit>, modifier: Any?,
        state: q2_2, maxWidth: Float, gesturesEnabled: Boolean, shape: Any?, containerColor: Long, contentColor: Long,
        tonalElevation: Float, dragHandle: Any?, windowInsets: Any?, content: Any?, composer: Composer, changed: Int,
    ) {}
}
