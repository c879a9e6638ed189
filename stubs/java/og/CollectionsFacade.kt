/**
 * The Kotlin collections facade (package og) as app.api.ApiClient calls it; R8 merged the icon set's
 * share icon (u, Material's stands in) and a cached-icon slot (b) into the same class.
 */
package og

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.Icons
object a_2 {
    /** listOf(*elements), as app.ui.SwitchFunction kind 9 calls it. */
    fun b(elements: Array<out Any?>): List<Any?> = elements.asList()

    /** listOf(*elements). */
    fun y(elements: Array<out Any?>): List<Any?> = elements.asList()

    /** The icon set's share icon ("Поделиться таблицей", "Поделиться набором"); Material's stands in. */
    @JvmStatic fun u(): ImageVector = Icons.Filled.Share

    /** The cache slot for the "UserCircle" icon the settings card builds on first use. */
    @JvmField var k: ImageVector? = null

    /** The cache slot for the "ArrowUp" vector the block toolbar builds on first use. */
    @JvmField var b: ImageVector? = null

    /** List.binarySearch over the sorted Int elements of [list]. */
    @Suppress("UNCHECKED_CAST")
    fun g(list: List<*>, element: Int): Int = (list as List<Int>).binarySearch(element)

    /** List.lastIndex. */
    fun r(list: List<*>): Int = list.size - 1

    /** listOf(element). */
    fun x(element: Any?): List<Any?> = listOf(element)

    /** RuStore reactive's subscribeOn (ReferenceInvoker 6, PurchaseFlowController): [source] is subscribed to on [scheduler] (DispatchSource mode 1). */
    fun C(source: reactive.MessageRecord, scheduler: core.Scheduler): reactive.MessageRecord = reactive.DispatchSource(source, scheduler, 1)
}
