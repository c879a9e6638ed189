/**
 * The shrinker's outlined toString start (made-up name app.text.TextOutlines) as AdColors calls it:
 * the opening label, the first int, a label, the second int and the next label.
 */
package app.text

object TextOutlines {
    @JvmStatic
    fun startBuilder(first: Int, second: Int, open: String, label: String, next: String): StringBuilder =
        StringBuilder(open).append(first).append(label).append(second).append(next)
}
