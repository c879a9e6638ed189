/** Stand-in: an image loader's request internals that androidx.lifecycle.p0_2's kind 3 (the interceptor chain's start) reads; only the library builds that kind. */
package cb

/** The loader's options: c.a the interceptors. */
abstract class s {
    abstract val c: Components

    abstract class Components {
        abstract val a: List<Any?>
    }
}

/** The request's size. */
interface f_2

/** The event listener. */
interface k
