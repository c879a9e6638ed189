/**
 * The key lambda foundation's inlined LazyListScope.items(List)/itemsIndexed(List) hand to
 * items(count, key, ...), under the made-up name app.compose.foundation.ItemKeyLambda: the key of
 * the item at an index is [key] of that item, or of its index and the item where the list was
 * keyed by index (kind 6, app.text.AnnotatedTextSaver case 28's "b" + index).
 */
package app.compose.foundation

class ItemKeyLambda(val kind: Int, val key: Any, val items: List<*>) : (Int) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any = when (kind) {
        6 -> (key as (Any?, Any?) -> Any?)(index, items[index])!!
        else -> (key as (Any?) -> Any?)(items[index])!!
    }
}
