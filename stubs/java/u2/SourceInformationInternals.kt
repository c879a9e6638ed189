/** Compose runtime's group source information (internal to the runtime), which app.core.PlayerBase's lookup kinds walk: d its children, a whether it has a range, c and b its data start and end, e its key. A plain declaration. */
package u2

abstract class c_2 {
    abstract fun d(): List<Any?>?
    abstract fun a(): Boolean
    abstract fun c(): Int
    abstract fun b(): Int
    abstract fun e(): Int
}
