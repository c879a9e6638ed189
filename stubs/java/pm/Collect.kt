/** kotlinx.coroutines' Job and a flow's collection started on the main thread, under the made-up package pm. */
package pm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

typealias Cancellable = kotlinx.coroutines.Job

/** Collects the flow on the main thread until the returned job is cancelled (the caller cancels it with its view). */
fun <T> Flow<T>.collectIn(block: suspend (T) -> Unit): Cancellable =
    onEach(block).launchIn(CoroutineScope(Dispatchers.Main.immediate))

/** The same collection under the name the SBP binding screen calls. */
fun <T> Flow<T>.collectWith(block: suspend (T) -> Unit): Cancellable = collectIn(block)

/** Collects the flow on the main thread, handing errors to [onError] when given; [defaults] is the caller's default-argument mask. */
@Suppress("UNUSED_PARAMETER")
fun <T> Flow<T>.subscribe(onError: ((Throwable) -> Unit)?, onNext: (T) -> Unit, defaults: Int): Cancellable =
    onEach { onNext(it) }.catch { onError?.invoke(it) }.launchIn(CoroutineScope(Dispatchers.Main.immediate))
