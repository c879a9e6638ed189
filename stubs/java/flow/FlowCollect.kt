/** kotlinx.coroutines' Job and a flow's collection on the main thread, under the made-up package flow that PspConsentFragment imports: the tree's [pm.collectIn]. */
package flow

import kotlinx.coroutines.flow.Flow
import pm.collectIn as collectOnMain

typealias Cancellable = kotlinx.coroutines.Job

/** Collects the flow on the main thread until the returned job is cancelled (the caller cancels it with its view). */
fun <T> Flow<T>.collectIn(block: (T) -> Any?): Cancellable = collectOnMain { block(it) }
