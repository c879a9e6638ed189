package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

// Passes the current scope to the block and discards its result.
internal suspend fun CoroutineScope.lifecycleSuspendLambda(
    block: suspend (CoroutineScope) -> Unit
) {
    // The block runs in the calling coroutine, so cancellation and exceptions reach the caller
    // unchanged.
    block(this)
}

// Passes a captured value to the block and returns the block's result.
internal suspend fun <T, R> lifecycleSuspendLambda(
    value: T,
    block: suspend (T) -> R
): R = block(value)
