/*
 * Appends a new step of type s to the scenario and reports the changed copy through
 * onScenarioChanged. It picks an unused id, fills per-type defaults, and links the previous last
 * step to the new one. Only after the callback does it clear isLoadingState and store the new id
 * in textState.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import dev.messenger.core.Scenario
import dev.messenger.core.Step

class StepAdder(
    val scenario: Scenario,
    val stepList: List<StepTemplate>,
    val onScenarioChanged: (Scenario) -> Unit,
    val isLoadingState: MutableState<Boolean>,
    val textState: MutableState<String?>
) : (String) -> Unit {
    override fun invoke(s: String) {

        // Ids take the form s<n>, starting at size + 1. For example, with steps s1 and s3, n
        // starts at 3, s3 is taken, so the new id is s4.
        var n = scenario.steps.size + 1
        while (scenario.steps.any { it.id == "s$n" }) {
            n++
        }

        val id = "s$n"

        // Throws if stepList has no template whose type equals s.
        val title = stepList.first { it.type == s }.title
        var text = ""
        var variable: String? = null
        when (s) {
            "message" -> text = "Текст сообщения"
            "question" -> {
                text = "Ваш вопрос?"
                // Question variables are numbered from the count of existing question steps, so
                // with two questions already present the suffix is 3.
                val questionCount = scenario.steps.count { it.type == "question" } + 1
                variable = "ответ_$questionCount"
            }
            "notify" -> text = "{имя} оставил заявку"
        }

        val price = if (s == "pay") 10 else 0
        val delay = if (s == "delay") 60 else 0
        val newStep = Step(
            id,
            s,
            title,
            text,
            null,
            emptyList(),
            false,
            variable,
            null,
            null,
            null,
            null,
            emptyList(),
            delay,
            null,
            null,
            false,
            null,
            price,
        )
        // The previous last step is linked to the new one when it has no outgoing link yet.
        val lastStep = scenario.steps.lastOrNull()
        val wiredSteps = scenario.steps.map { step ->
            if (step.id == lastStep?.id && step.next == null && step.type !in listOf("end", "goto") && step.buttons.all { it.goto == null }) {
                step.copy(next = id)
            } else step
        } + newStep

        // start is set only when the scenario had none, so the first added step becomes the start
        // and later additions keep it.
        val newScenario = scenario
            .copy(start = scenario.start ?: id, steps = wiredSteps)
        onScenarioChanged(newScenario)
        isLoadingState.value = false
        textState.value = id
    }
}
