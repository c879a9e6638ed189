/** A rect comparator (c its mode) of the platform's scroll-capture or autofill internals, which app.ui.LambdaDispatcher kind 21 runs: a plain declaration. */
package n7

abstract class f_2 {
    abstract val c: Int
}
