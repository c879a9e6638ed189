/** Stand-in for the pay SDK's shrinker-outlined toString tail under the name its Java models call. */
package util

object Checks {
    /** Ends a data-class string: the last int field, then the closing character. */
    @JvmStatic
    fun appendCount(sb: StringBuilder, value: Int, end: Char): String = sb.append(value).append(end).toString()

    /**
     * The null check of an enum parameter after the shrinker turned the enum into an int code
     * (0 stands for null, each constant for its ordinal plus one).
     */
    @JvmStatic
    fun requireOption(value: Int, name: String) {
        if (value == 0) throw NullPointerException("Parameter specified as non-null is null: $name")
    }

    /** One hashCode step: adds the long field's hash to the running result, then multiplies. */
    @JvmStatic
    fun combine(result: Int, multiplier: Int, value: Long): Int = (result + value.hashCode()) * multiplier
}

/** CameraX's ContextUtil under the made-up name util.ContextHelper. */
object ContextHelper {
    fun getApplicationContext(context: android.content.Context): android.content.Context =
        androidx.camera.core.impl.utils.ContextUtil.getApplicationContext(context)
}
