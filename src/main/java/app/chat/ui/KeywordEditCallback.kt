/*
 * Rebuilds the scenario with the keyword at index replaced by an edited copy and hands the result
 * to the callback; the scenario passed in is left as is.
 */
package app.chat.ui

import dev.messenger.core.Keyword
import dev.messenger.core.Scenario

class KeywordEditCallback(val callback: (Scenario) -> Unit, val scenario: Scenario, val index: Int, val keyword: Keyword, val earlyResults: Int) : (String?) -> Unit {
    override fun invoke(value: String?) {
        // Variant 0 replaces the keyword's comma-separated words, any other variant its step
        when (earlyResults) {
            0 -> {
                val newList = scenario.keywords.toMutableList()
                // Splits on commas, trims, and drops blank entries, so " a, ,b " gives [a, b]; a
                // null value throws here.
                val words2 = value!!.split(',').map { it.trim() }.filter { it.isNotEmpty() }
                newList[index] = keyword.copy(words = words2)
                callback(scenario.copy(keywords = newList))
            }
            else -> {
                val text = value ?: return
                val newList2 = scenario.keywords.toMutableList()
                newList2[index] = keyword.copy(step = text)
                callback(scenario.copy(keywords = newList2))
            }
        }
    }
}
