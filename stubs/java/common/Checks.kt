/** Stand-in for the pay SDK's shrinker-outlined toString tail under the name its Java models call. */
package common

object Checks {
    /** Ends a data-class string: the last int field, then the closing character. */
    @JvmStatic
    fun appendEnd(sb: StringBuilder, value: Int, end: Char): String = sb.append(value).append(end).toString()
}
