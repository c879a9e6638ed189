/** Kotlin's mutableListOf under the made-up name the pay sheet's coupon list calls. */
package app.lists

object ListUtils {
    fun <T> mutableListOf(vararg elements: T): MutableList<T> = kotlin.collections.mutableListOf(*elements)
}
