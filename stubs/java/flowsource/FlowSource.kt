/** The pay SDK's state source read as a kotlinx.coroutines flow, under the made-up package flowsource (its sources are StateFlows here). */
package flowsource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/** A state or event source is already a flow; the sheet collects it as one. */
fun <T> SharedFlow<T>.toFlow(): Flow<T> = this
