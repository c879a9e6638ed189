/*
 * Casts the value by variant (0 to Scenario, otherwise GroupRules) and stores in the state a copy
 * of the held BotInfo with that field replaced; a value of any other type throws
 * ClassCastException.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import dev.messenger.core.BotInfo
import dev.messenger.core.GroupRules
import dev.messenger.core.Scenario

class BotInfoUpdater2(val info: BotInfo, val state: MutableState<BotInfo>, val variant: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val value = value as Scenario
                state.value = info.copy(scenario = value)
            }
            else -> {
                val value = value as GroupRules
                state.value = info.copy(group = value)
            }
        }
    }
}
