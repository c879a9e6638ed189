/** Stand-ins for the pay SDK's shrinker-outlined hashCode steps under the names its Java models call (the SDK is not served by any registry). */
package app.payment

object ImageBinder {
    /** One hashCode step: adds the boolean field's hash, then multiplies by 31. */
    @JvmStatic
    fun hashBoolean(result: Int, value: Boolean): Int = (result + value.hashCode()) * 31
}

object ViewUtils {
    /** One hashCode step: adds the boolean field's hash, then multiplies by 31. */
    @JvmStatic
    fun combine(result: Int, value: Boolean): Int = (result + value.hashCode()) * 31
}
