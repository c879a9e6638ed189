/** A holder whose b is a packed value app.util2.Adapter's p3.u_2 kind hands on, from a library not identified: a plain declaration. */
package app.ui4

abstract class g2_2 {
    abstract val b: Long
}
