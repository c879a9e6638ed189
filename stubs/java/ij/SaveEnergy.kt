/** kotlinx.coroutines' Channel.receiveAsFlow under the made-up name ij.saveEnergy. */
package ij

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

fun <T> ReceiveChannel<T>.saveEnergy(): Flow<T> = receiveAsFlow()
