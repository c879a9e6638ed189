/** Stand-in for the pay SDK's shrinker-outlined hashCode step under the name its Java models call. */
package hashing

/** Adds the int field's hash to the running result, then multiplies. */
fun combine(value: Int, result: Int, multiplier: Int): Int = (result + value.hashCode()) * multiplier
