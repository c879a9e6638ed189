/** A back-callback holder (a its registry, b a fallback holder whose b is its registry), internal; app.ui.DispatchFunction2 kind 6 reads it: a plain declaration. */
package e

abstract class b_2 {
    abstract val a: Any?
    abstract val b: Holder?

    abstract class Holder {
        abstract val b: Any?
    }
}
