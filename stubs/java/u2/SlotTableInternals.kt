/** Compose runtime's slot table, its anchor and its writer (internal to the runtime), which ActionDispatcher's variants 4 and 5 name: plain declarations with the members called. */
package u2

abstract class g_2

abstract class b_2

abstract class k {
    abstract val t: Int

    abstract fun a(offset: Int)

    abstract fun c(anchor: b_2): Int
}
