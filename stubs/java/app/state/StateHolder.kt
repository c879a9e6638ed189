/** Stand-in for the pay SDK's view-model state holder (not served by any registry): the current state, kept in a kotlinx.coroutines [MutableStateFlow]. */
package app.state

import kotlinx.coroutines.flow.MutableStateFlow

class StateHolder<T>(initial: T) {
    private val state = MutableStateFlow(initial)

    var value: T
        get() = state.value
        set(value) {
            state.value = value
        }

    fun set(value: T) {
        state.value = value
    }
}
