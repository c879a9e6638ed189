/*
 * Text-field callback that writes a value into one inline item of a scenario and passes the
 * resulting scenario copy to onUpdate. Kind 0 sets the item's title; any other kind sets its
 * description.
 */
package app.chat.ui

import dev.messenger.core.InlineItem
import dev.messenger.core.Scenario

class InlineItemUpdater(
    val onUpdate: (Scenario) -> Unit,
    val scenario: Scenario,
    val index: Int,
    val item: InlineItem,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            0 -> {
                // The index must be a valid position in scenario.inline, or the assignment throws.
                // The edit is made on a new mutable list, not on the scenario's own list.
                scenario.copy(inline = scenario.inline.toMutableList().apply {
                    this[index] = item.copy(title = value)
                }).let(onUpdate)
            }
            else -> {
                scenario.copy(inline = scenario.inline.toMutableList().apply {
                    this[index] = item.copy(description = value)
                }).let(onUpdate)
            }
        }
    }
}
