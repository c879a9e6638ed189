/** A one-argument callback interface app.core.MultiCallback implements (invoke), from a library not identified: a plain declaration. */
package ok

interface c_2 {
    operator fun invoke(p1: Any?)
}
