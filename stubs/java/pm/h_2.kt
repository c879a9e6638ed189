/** A reporter step app.core.MultiCallback's Ve kind runs (a), from a library not identified: a plain declaration. */
package pm

abstract class h_2 {
    abstract fun a()
}
