/** Lifecycle's LiveData-to-Flow conversion (FlowLiveDataConversions) under the made-up name flowutil.EnergySaver. */
package flowutil

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow as realAsFlow
import kotlinx.coroutines.flow.Flow

object EnergySaver {
    fun <T> asFlow(data: LiveData<T>): Flow<T> = data.realAsFlow()
}
