/** Stand-in for the pay SDK's shrinker-outlined hashCode step under the name its Java models call. */
package hashing

/** Adds the int field's hash to the running result, then multiplies. */
fun combine(value: Int, result: Int, multiplier: Int): Int = (result + value.hashCode()) * multiplier

object HashCodes {
    /** One hashCode step: adds the object field's hash to the running result, then multiplies. */
    @JvmStatic
    fun combine(result: Int, multiplier: Int, value: Any): Int = (result + value.hashCode()) * multiplier
}
