/** Stand-in for RuStore's reactive library's bridge from a state holder to a flow (not served by any registry). */
package reactive.bridge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

object StateHolderBridge {
    /** The values the holder is set to, from the current one on; an empty holder gives none. */
    fun <T : Any> asFlow(holder: MutableStateFlow<T?>): Flow<T> = holder.filterNotNull()
}
