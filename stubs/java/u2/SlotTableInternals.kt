/** Compose runtime's slot table, its anchor and its writer (internal to the runtime), which ActionDispatcher's variants 4 and 5 name: plain declarations with the members called. */
package u2

abstract class g_2

abstract class b_2

abstract class k {
    abstract val t: Int

    abstract fun a(offset: Int)

    abstract fun c(anchor: b_2): Int
}

/** The slot table's group-array helpers: b the first slot index of a group. */
object j_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun b(groups: IntArray, group: Int): Int = throw UnsupportedOperationException("Compose runtime internal")
}
