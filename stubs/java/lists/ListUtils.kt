/** Kotlin's List.lastIndex under the made-up facade name lists.ListUtils. */
package lists

object ListUtils {
    @JvmStatic fun lastIndex(list: List<*>): Int = list.lastIndex
}
