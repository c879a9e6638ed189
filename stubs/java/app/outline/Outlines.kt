/**
 * The shrinker's outlined string helper (made-up name app.outline.Outlines) as ScenarioUpdate
 * calls it: the prefix followed by the number, so (3, "cmd") gives "cmd3".
 */
package app.outline

object Outlines {
    @JvmStatic
    fun concatNumber(number: Int, prefix: String): String = prefix + number

    /** AdColors.hashCode's outlined step: folds [value] into the running hash, (acc + value) * multiplier. */
    @JvmStatic
    fun hashStep(value: Int, acc: Int, multiplier: Int): Int = (acc + Integer.hashCode(value)) * multiplier

    /** AdColors.toString's outlined step: an int, a label, an int, a label. */
    @JvmStatic
    fun appendTwo(builder: StringBuilder, first: Int, label: String, second: Int, next: String) {
        builder.append(first).append(label).append(second).append(next)
    }
}
