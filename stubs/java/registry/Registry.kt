/** Stand-in for a library registry the bodies only construct (no public counterpart). */
package registry

class Registry(val kind: Int)

/** A default registry app.core2.MultiTypeHolder kind 8 touches, from a library not identified: a plain declaration. */
object Registries {
    val DEFAULT: Any? = null
}
