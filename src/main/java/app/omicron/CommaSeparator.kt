/*
 * Maps every string to a comma, whatever the input.
 */
package app.omicron

object CommaSeparator : (String) -> String {
    override fun invoke(it: String): String = ","
}
