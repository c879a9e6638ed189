/** Stand-in for the pay SDK's shrinker-outlined helpers (a toString tail, a hash step) under the name its Java models call. */
package app.common

object Checks {
    /** Ends a data-class string: the last int field, then the closing character. */
    @JvmStatic
    fun appendIntAndClose(sb: StringBuilder, value: Int, end: Char): String = sb.append(value).append(end).toString()

    /** One hashCode step: adds the long field's hash, then multiplies. */
    @JvmStatic
    fun hashLong(result: Int, multiplier: Int, value: Long): Int = (result + value.hashCode()) * multiplier
}
