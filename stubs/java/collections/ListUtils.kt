/** Kotlin's listOf under the made-up facade name collections.ListUtils. */
package collections

object ListUtils {
    @JvmStatic fun asList(items: Array<Any?>): List<Any?> = items.asList()

    @JvmStatic fun listOf(items: Array<Any?>): List<Any?> = items.asList()
}
