/**
 * kotlinx.serialization's plugin-generated descriptor (internal API), as ConfirmAction's kind 18
 * fills it: [k] adds an element by name. Only the library's own enum serializer builds that kind.
 */
package wi

open class c1_2(val serialName: String, val elementsCount: Int) {
    @Suppress("UNUSED_PARAMETER")
    fun k(name: String, isOptional: Boolean): Unit = throw UnsupportedOperationException("kotlinx.serialization internal")
}
