/** The Kotlin collections facades and ArrayDeque (package ih) as app.api.ApiClient uses them. */
package ih

typealias l_2 = kotlin.collections.ArrayDeque<Any?>

/** lastOrNull. */
fun kotlin.collections.ArrayDeque<Any?>.l(): Any? = lastOrNull()

object u_2 {
    @JvmField val c: List<Nothing> = emptyList()
}

object v_2 {
    /** emptyMap(), typed as the string map its callers pass (a request's headers). */
    val c: Map<String, String> = emptyMap()
}

object n_2 {
    /** Whether the two collections share an element (app.ui.LambdaDispatcher kind 20's read-set test). */
    @JvmStatic fun g0(first: Iterable<*>, second: Iterable<*>): Boolean = first.any { it in second.toSet() }

    /** plus: the collection with [element] appended. */
    fun C0(collection: Collection<*>, element: Any?): List<Any?> = collection + element

    fun F0(list: Iterable<Any?>, comparator: Comparator<Any?>): List<Any?> = list.sortedWith(comparator)

    /** lastOrNull. */
    fun w0(list: List<*>): Any? = list.lastOrNull()

    /** first. */
    fun m0(list: List<*>): Any? = list.first()

    /** drop. */
    fun i0(list: Iterable<*>, count: Int): List<Any?> = list.drop(count)

    /** toList. */
    fun J0(items: Iterable<*>): List<Any?> = items.toList()

    /** firstOrNull. */
    fun o0(list: List<*>): Any? = list.firstOrNull()

    /** plus of one element, on a list typed loosely (Compose's apply observers). */
    fun z0(collection: Any?, element: Any?): List<Any?> = (collection as Collection<*>) + element

    /** plus. */
    fun B0(first: Collection<*>, second: Iterable<*>): List<Any?> = first + second

    /** toSet (the pay SDK's certificate store makes its trust anchors, which PKIXParameters takes as a set). */
    fun O0(items: Iterable<*>): Set<Any?> = items.toSet()

    /** take: the first [n] items, as the ArrayList the list's rows index (ChatLazyContent). */
    fun G0(items: Iterable<*>, n: Int): ArrayList<Any?> = ArrayList(items.take(n))
}

object z_2 {
    fun P(map: Map<String, Any?>): MutableMap<Any?, Any?> = map.toMutableMap()
}

/** The collections facade's members ListJoinAction (Java) calls, under their names there. */
object CollectionUtils {
    @JvmStatic fun joinToString(items: Collection<*>, separator: String): String = items.joinToString(separator)
    /** Kotlin's flatten; the list it gives is typed as its Java caller reads it. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <R> flatten(lists: List<*>): List<R> = lists.flatMap { it as Iterable<*> } as List<R>
}

object IterableUtils {
    /** The size of a collection, else [default] (Kotlin's collectionSizeOrDefault): a capacity hint. */
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

/** ArraysKt (copyInto on long arrays) under its obfuscated facade name. */
object m_2 {
    @JvmStatic fun R(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int): LongArray =
        source.copyInto(destination, destinationOffset, startIndex, endIndex)
}
