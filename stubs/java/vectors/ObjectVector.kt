/** Compose runtime's MutableVector (its constructor and backing array are internal there) under the made-up name app.payment.DispatchLambda2 uses: the slots, their count, add, get and removeAt. */
package vectors

class ObjectVector {
    @JvmField var content: Array<Any?> = arrayOfNulls(16)

    var size: Int = 0
        private set

    fun add(element: Any?): Boolean {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = element
        return true
    }

    operator fun get(index: Int): Any? = content[index]

    fun isNotEmpty(): Boolean = size != 0

    fun removeAt(index: Int): Any? {
        val removed = content[index]
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return removed
    }
}
