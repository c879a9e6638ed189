/** LazyLayout internals with no public counterpart (ComposeLambda kinds 24 to 26, bodies the real library runs): plain declarations with the members called. */
package lazylayout

import androidx.compose.runtime.Composer
import measure.SubcomposeScope

interface ItemList {
    fun itemCount(): Int
    fun keyAt(index: Int): Any?
    fun indexOf(key: Any?): Int
}

class ItemProvider(val itemsProvider: () -> Any?, val holder: Any?)

class ItemSlot(var index: Int, val key: Any?)

class ItemScope

class ItemMeasureScope(val provider: ItemProvider, val scope: SubcomposeScope)

interface ItemMeasurePolicy {
    fun measure(scope: ItemMeasureScope, constraints: Long): Any?
}

object LazyItems {
    fun showItem(items: ItemList, holder: Any?, index: Int, key: Any?, composer: Composer, changed: Int) {}
}
