/** kotlinx.coroutines' Channel under the obfuscated name ki.l_2; h waits for the next element, called with the caller's continuation; l offers one. */
package ki

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel

class l_2(val channel: Channel<Any?>) {
    fun h(continuation: Continuation<Any?>): Any? = suspend { channel.receive() }.startCoroutineUninterceptedOrReturn(continuation)

    /** trySend (app.ui.ActionRunner kind 12). */
    fun l(element: Any?): Any? = channel.trySend(element)
}
