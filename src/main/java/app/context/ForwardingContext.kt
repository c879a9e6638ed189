/*
 * Wraps a CoroutineContext and forwards lookups, folding, equality and hashing to it. minusKey and
 * plus wrap their result again, so the wrapper persists. If the current interceptor is a
 * CouponUiModel that the resulting context no longer carries as its dispatcher, that object's
 * count is first set to 0.
 */
package app.context

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlinx.coroutines.CoroutineDispatcher

internal class ForwardingContext(val delegate: CoroutineContext) : CoroutineContext {

    override fun <E : Element> get(key: Key<E>): E? = delegate[key]

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        delegate.fold(initial, operation)

    // Resets the count of a dispatcher that the new context no longer carries.
    override fun minusKey(key: Key<*>): CoroutineContext {
        val new = delegate.minusKey(key)
        (this[ContinuationInterceptor] as? CouponUiModel)?.takeIf {
            it != new[ContinuationInterceptor] as? CoroutineDispatcher
        }?.let {
            it.count = 0
        }
        return ForwardingContext(new)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        // Same dispatcher check as minusKey, made after merging.
        val new = delegate.plus(context)
        (this[ContinuationInterceptor] as? CouponUiModel)?.takeIf {
            it != new[ContinuationInterceptor] as? CoroutineDispatcher
        }?.let {
            it.count = 0
        }
        return ForwardingContext(new)
    }

    /**
     * Compares the delegate with the other object itself, not with that object's delegate.
     */
    override fun equals(other: Any?): Boolean {
        return delegate.equals(other)
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }

    override fun toString(): String = "ForwardingCoroutineContext(delegate=$delegate)"
}
