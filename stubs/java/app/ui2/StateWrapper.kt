/** The pay SDK's view-state flow (not served by any registry): kind 12 is a view model's [state.StateHolder] as the flow its screen collects. */
package app.ui2

import kotlinx.coroutines.flow.Flow

@Suppress("UNUSED_PARAMETER")
class StateWrapper(kind: Int, holder: state.StateHolder) : Flow<Any?> by holder.updates
