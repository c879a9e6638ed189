/** Kotlin's collectionSizeOrDefault under the made-up facade name iterables.IterableUtils: a capacity hint. */
package iterables

object IterableUtils {
    @JvmStatic fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
