/*
 * Applies an edit to one field of a Step, chosen by index. Each call casts p1, normalizes it, and
 * passes a copy of baseScenario with that single field changed to onUpdate. Because baseScenario
 * is fixed at construction, repeated calls on one instance do not accumulate edits. A p1 of the
 * wrong type throws ClassCastException, and only indices 8 and 9 accept null.
 */
package app.chat.ui

import dev.messenger.core.Step

class StepUpdater(
    val index: Int,
    val baseScenario: Step,
    val onUpdate: (Step) -> Unit
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                val it = p1 as String
                val newValue: String = it.take(60)
                onUpdate(baseScenario.copy(title = newValue))
            }
            1 -> {
                val it = p1 as String
                // Keeps only the digits and falls back to 1 when none remain or the number exceeds
                // Int, then clamps to 1..43200. For example, "2 h 30" gives 230, and "0" gives 1.
                val minutes = (it.filter { c -> c.isDigit() }.toIntOrNull() ?: 1).coerceIn(1, 43200)
                onUpdate(baseScenario.copy(delayMinutes = minutes))
            }
            2 -> {
                val tag = p1 as String
                // Empty input clears the field to null rather than storing an empty string;
                // branches 3, 5, 6 and 12 follow the same rule.
                val tag2 = tag.ifEmpty { null }
                onUpdate(baseScenario.copy(tag = tag2))
            }
            3 -> {
                val untag = p1 as String
                val untag2 = untag.ifEmpty { null }
                onUpdate(baseScenario.copy(untag = untag2))
            }
            4 -> {
                val text = p1 as String
                onUpdate(baseScenario.copy(text = text.take(4000)))
            }
            5 -> {
                val url = p1 as String
                val url2 = url.ifEmpty { null }
                onUpdate(baseScenario.copy(url = url2))
            }
            6 -> {
                val variable = p1 as String
                val variable2 = variable.ifEmpty { null }
                onUpdate(baseScenario.copy(variable = variable2))
            }
            7 -> {
                val it = p1 as String
                // Uses the same digit parsing and fallback as branch 1, but clamps to 1..100000.
                val price = (it.filter { c -> c.isDigit() }.toIntOrNull() ?: 1).coerceIn(1, 100000)
                onUpdate(baseScenario.copy(price = price))
            }
            8 -> {
                val next = p1 as String?
                onUpdate(baseScenario.copy(next = next))
            }
            9 -> {
                val error = p1 as String?
                onUpdate(baseScenario.copy(error = error))
            }
            10 -> {
                val it = p1 as String
                // Turns input into a lowercase name with underscores, cut to 40 chars. "Full Name"
                // becomes "full_name", and input of two spaces becomes "__" rather than null.
                val variable = it.replace(' ', '_').lowercase().take(40)
                val variable2 = variable.ifEmpty { null }
                onUpdate(baseScenario.copy(variable = variable2))
            }
            11 -> {
                val it = p1 as String
                // The value "any" means no check and is stored as null; every other string,
                // including an empty one, is stored as is.
                val inputType = if (it != "any") {
                    it
                } else null
                onUpdate(baseScenario.copy(validate = inputType))
            }
            12 -> {
                val it = p1 as String
                val keyboard = it.ifEmpty { null }
                onUpdate(baseScenario.copy(elseStep = keyboard))
            }
            13 -> {
                val notify = p1 as Boolean
                onUpdate(baseScenario.copy(notify = notify))
            }
            else -> {
                // Every index not matched above, including negatives and values above 14, sets
                // keyboard.
                val validate = p1 as Boolean
                onUpdate(baseScenario.copy(keyboard = validate))
            }
        }
    }
}
