/** The pay SDK's view-state holder (not served by any registry): the current state, set or posted, and its updates as a flow. */
package state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class StateHolder(initial: Any?) {
    /** The current state; JalleRixConsentViewModel's click handler reads it as a field. */
    @JvmField
    var value: Any? = initial

    private val state = MutableStateFlow(initial)

    val updates: StateFlow<Any?> get() = state

    fun setState(newState: Any?) {
        value = newState
        state.value = newState
    }

    /** [setState] under the name the consent step's error handler calls. */
    fun post(newState: Any?) = setState(newState)
}
