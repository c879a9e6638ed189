/** A string supplier app.core.MultiCallback implements (get: the tracer's API host), from a library not identified: a plain declaration. */
package g

interface b_2 {
    fun get(): String
}
