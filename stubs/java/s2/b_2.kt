/**
 * Compose runtime's MutableVector under the obfuscated name s2.b_2, as a plain declaration: its
 * constructor from an array is internal. c adds an element; e is its size, the property c its
 * content and l removes at an index (app.dispatch.ActionDispatcher variant 3), k removes an element
 * (app.ui.DispatchFunction2 kind 24).
 */
package s2

class b_2(content: Array<out Any?>) {
    private val items = ArrayList<Any?>(content.size)

    fun c(element: Any?) {
        items.add(element)
    }

    val e: Int get() = items.size

    val c: Array<Any?> get() = items.toTypedArray()

    fun l(index: Int): Any? = items.removeAt(index)

    fun k(element: Any?): Boolean = items.remove(element)
}
