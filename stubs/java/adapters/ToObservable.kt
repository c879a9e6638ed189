/** A pay sheet view model's event flow as ExternalPaymentResultFragment subscribes to it (streams.subscribeBy collects it). */
package adapters

import kotlinx.coroutines.flow.Flow

fun <T> Flow<T>.toObservable(): Flow<T> = this
