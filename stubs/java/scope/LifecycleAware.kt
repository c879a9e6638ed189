/** The pay SDK's flow-to-observable step before a screen collects (not served by any registry): the tree's [reactive.flow.toObservable], the flow itself. */
package scope

import kotlinx.coroutines.flow.Flow
import reactive.flow.toObservable

fun <T> Flow<T>.lifecycleAware(): Flow<T> = toObservable()
