/**
 * Compose foundation's lazy-layout measure scope (internal there, no public counterpart) under the
 * obfuscated names app.core.PlayerBase's measure kind uses: j0_2 the scope (e the item provider, f
 * the placeables cache, c the item content factory, d the subcompose scope), k0_2 a measured item.
 * Plain declarations with the members called.
 */
package y1

abstract class k0_2

abstract class j0_2 {
    abstract val c: ContentFactory
    abstract val d: SubcomposeScope
    abstract val e: ItemProvider
    abstract val f: j1.x_2

    /** b is the key, c the content type at an index. */
    abstract class ItemProvider {
        abstract fun b(index: Int): Any?
        abstract fun c(index: Int): Any?
    }

    abstract class ContentFactory {
        abstract fun a(index: Int, key: Any?, contentType: Any?): Any?
    }

    abstract class SubcomposeScope {
        abstract fun t(slotId: Any?, content: Any?): List<*>
    }
}
