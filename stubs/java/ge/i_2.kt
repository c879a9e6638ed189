/** A view that keeps three inset values (g, h, i) and applies them (f), as app.util2.Adapter's insets kind updates it; from a library not identified: a plain declaration. */
package ge

abstract class i_2 {
    abstract var g: Int
    abstract var h: Int
    abstract var i: Int
    abstract fun f()
}
