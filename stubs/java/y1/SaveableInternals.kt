/**
 * Compose runtime-saveable and foundation lazy-layout internals (no public counterpart) that
 * app.media.MultiLambda's kinds 22 and 23 read: a node whose handle (q) is released and a holder
 * whose waiter (c) is resumed once. Only the library builds those kinds: plain declarations.
 */
package y1

abstract class c_2 {
    abstract var q: Handle?

    interface Handle {
        fun b()
    }
}

abstract class d_2 {
    abstract var c: Waiter?

    interface Waiter {
        fun O(value: Any?)
    }
}
