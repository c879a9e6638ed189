/*
 * Returns a setter that copies scenario with one field changed according to kind: 0 replaces the
 * step sharing the new step's id, 1 sets fallback, and any other value sets start.
 */
package app.chat.ui

import dev.messenger.core.Scenario
import dev.messenger.core.Step

fun ScenarioUpdateAction(onUpdate: (Scenario) -> Unit, scenario: Scenario, kind: Int): (Any?) -> Unit = { value ->
    when (kind) {
        0 -> {
            val ns = value as Step
            onUpdate(scenario.copy(steps = scenario.steps.map { step -> if (step.id == ns.id) ns else step }))
        }
        1 -> onUpdate(scenario.copy(fallback = value as String?))
        else -> onUpdate(scenario.copy(start = value as String?))
    }
}
