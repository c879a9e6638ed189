/** Kotlin's joinToString (", " between items) under the made-up name the pay sheet's coupon list calls. */
package app.collections

object CollectionUtils {
    fun joinToString(items: Iterable<*>): String = items.joinToString()
}
