/** The Kotlin collections facade (package og) as app.api.ApiClient calls it. */
package og

object a_2 {
    /** List.binarySearch over the sorted Int elements of [list]. */
    @Suppress("UNCHECKED_CAST")
    fun g(list: List<*>, element: Int): Int = (list as List<Int>).binarySearch(element)

    /** List.lastIndex. */
    fun r(list: List<*>): Int = list.size - 1

    /** listOf(element). */
    fun x(element: Any?): List<Any?> = listOf(element)
}
