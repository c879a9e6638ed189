/** Stand-in for the pay SDK's shrinker-outlined helpers (a toString tail, a hash step) under the name its Java models call. */
package app.common

object Checks {
    /** Ends a data-class string: the last int field, then the closing character. */
    @JvmStatic
    fun appendIntAndClose(sb: StringBuilder, value: Int, end: Char): String = sb.append(value).append(end).toString()

    /** One hashCode step: adds the long field's hash, then multiplies. */
    @JvmStatic
    fun hashLong(result: Int, multiplier: Int, value: Long): Int = (result + value.hashCode()) * multiplier

    /**
     * The null check of an enum parameter after the shrinker turned the enum into an int code
     * (0 stands for null, each constant for its ordinal plus one).
     */
    @JvmStatic
    fun checkParameter(value: Int, name: String) {
        if (value == 0) throw NullPointerException("Parameter specified as non-null is null: $name")
    }
}
