/*
 * Turns a bound receiver into a two-argument function whose behavior `variant` picks on each call.
 * Variant 0 renders through the receiver, and any other value launches a coroutine for the
 * receiver, using the offset read from the first argument.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import r2.*

/**
 * Bound-receiver callback whose `variant` decides how `receiver` and the two arguments are cast.
 */
class ReceiverCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val variant: Int,
) : kotlin.jvm.internal.a_2(arity, flags, owner, receiver, name, signature), (Any?, Any?) -> Any? {

    // Needed for the unchecked cast of the `q1.b2_2` result to a suspend block type.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as r2.e0_2
                val changed = (p2 as Number).toInt()
                (this.receiver as ContentRenderer).render(changed, composer)
                return Unit
            }
            1 -> {
                val offset = (p1 as f5.q_2).a
                val target = this.receiver as q1.d2_2
                target.N.c().launch(block = q1.b2_2(target, offset, null, 2) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            else -> {
                val offset = (p1 as f5.q_2).a
                val target = this.receiver as q1.d2_2
                // Same as variant 1 except the last block argument is 1.
                target.N.c().launch(block = q1.b2_2(target, offset, null, 1) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
        }
    }
}
