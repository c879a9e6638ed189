/**
 * The forwarding dispatcher whose count ForwardingContext resets (an image loader's internal, under
 * the made-up name app.context.CouponUiModel), reached only from that context: a plain declaration
 * that runs each block on [delegate].
 */
package app.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class CouponUiModel(private val delegate: CoroutineDispatcher) : CoroutineDispatcher() {
    var count: Int = 0

    override fun dispatch(context: CoroutineContext, block: Runnable) = delegate.dispatch(context, block)
}
