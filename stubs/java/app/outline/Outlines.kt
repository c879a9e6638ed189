/**
 * The shrinker's outlined string helper (made-up name app.outline.Outlines) as ScenarioUpdate
 * calls it: the prefix followed by the number, so (3, "cmd") gives "cmd3".
 */
package app.outline

object Outlines {
    @JvmStatic
    fun concatNumber(number: Int, prefix: String): String = prefix + number
}
