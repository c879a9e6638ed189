/** A consumer interface app.core.MultiCallback implements (f), from a library not identified: a plain declaration. */
package i0

interface a_2 {
    fun f(p1: Any?)
}
