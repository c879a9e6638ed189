/** kotlinx.coroutines' Channel.receiveAsFlow under the made-up name ij.saveEnergy, and a pay sheet screen's state as a flow (ij.toObservable). */
package ij

import app.payment.StateMapper
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

fun <T> ReceiveChannel<T>.saveEnergy(): Flow<T> = receiveAsFlow()

/** A pay sheet screen's state as a flow it can collect. */
fun <T> StateMapper<T>.toObservable(): Flow<T> = asFlow()
