/** Compose runtime's MutableVector (its constructor and backing array are internal there) under the made-up name collections.NodeVector: the slots, their count, add, clear and sortWith. */
package collections

@Suppress("UNCHECKED_CAST")
class NodeVector(initial: Array<*>) {
    @JvmField var content: Array<Any?> = initial as Array<Any?>

    var size: Int = 0
        private set

    fun add(element: Any?) {
        if (size == content.size) content = content.copyOf(maxOf(16, size * 2))
        content[size++] = element
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }

    @Suppress("UNCHECKED_CAST")
    fun sortWith(comparator: Comparator<Any?>) {
        (content as Array<Any?>).sortWith(comparator, 0, size)
    }
}
