/**
 * Compose runtime's DerivedState (Kotlin-internal in the library, so no public counterpart): a
 * plain declaration with the one member read, [value]. Only the runtime's own code builds the
 * bodies that cast to it.
 */
package r2

interface v_2<T> {
    val value: T
}
