/**
 * Compose runtime's MutableVector under the obfuscated name s2.b_2, as a plain declaration: its
 * constructor from an array is internal. c adds an element.
 */
package s2

class b_2(content: Array<out Any?>) {
    private val items = ArrayList<Any?>(content.size)

    fun c(element: Any?) {
        items.add(element)
    }
}
