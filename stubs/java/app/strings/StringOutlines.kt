/** The shrinker's outlined toString end (made-up name app.strings.StringOutlines) as AdColors calls it: the last int and the closing text. */
package app.strings

object StringOutlines {
    @JvmStatic
    fun finishBuilder(builder: StringBuilder, last: Int, close: String): String = builder.append(last).append(close).toString()
}
