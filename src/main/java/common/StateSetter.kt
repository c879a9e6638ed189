package common

import androidx.compose.runtime.MutableState

/**
 * A setter of one state, as the first commit's sheets remember it (ChatBotSheet's admin toggle
 * builds kind 21). Only that kind is called in the tree: the value handed in becomes the state's.
 */
@Suppress("UNCHECKED_CAST")
class StateSetter(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
