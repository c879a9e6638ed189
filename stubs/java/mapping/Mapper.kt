/** A value mapper as app.core2.MultiTypeHolder implements it (map), from a library not identified: a plain declaration. */
package mapping

interface Mapper {
    fun map(value: Any?): Any?
}
