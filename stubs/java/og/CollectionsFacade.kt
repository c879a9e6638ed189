/**
 * The Kotlin collections facade (package og) as app.api.ApiClient calls it; R8 merged the icon set's
 * share icon (u, Material's stands in) and a cached-icon slot (b) into the same class.
 */
package og

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    /** The cache slot for the "ArrowUp" vector the block toolbar builds on first use. */
    @JvmField var b: ImageVector? = null

    /** The share icon (the link row's "Поделиться"). */
    @JvmStatic fun u(): ImageVector = Icons.Filled.Share

    /** List.binarySearch over the sorted Int elements of [list]. */
    @Suppress("UNCHECKED_CAST")
    fun g(list: List<*>, element: Int): Int = (list as List<Int>).binarySearch(element)

    /** List.lastIndex. */
    fun r(list: List<*>): Int = list.size - 1

    /** listOf(element). */
    fun x(element: Any?): List<Any?> = listOf(element)
}
