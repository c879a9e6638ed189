/** Stand-in: Compose runtime internals of snapshotFlow's read observer that androidx.lifecycle.p0_2's kind 11 builds (z1_2 the read set, i1_2.b the runtime check); only the runtime builds that kind. */
package r2

class z1_2 {
    /** Its lock (b), the awaited set or null (e), the read set (c) and the waiting continuation (g): app.ui.LambdaDispatcher kind 20. */
    val b: Any get() = throw UnsupportedOperationException("Compose runtime internal")
    val e: Set<Any?>? get() = throw UnsupportedOperationException("Compose runtime internal")
    val c: Set<Any?> get() = throw UnsupportedOperationException("Compose runtime internal")
    val g: ki.w_2? get() = throw UnsupportedOperationException("Compose runtime internal")
}

object i1_2 {
    @JvmStatic fun b(message: String): Nothing = throw IllegalStateException(message)
}

/** The observer handle: I unregisters from [channel], s disposes. */
@Suppress("UNUSED_PARAMETER")
fun a1.h0_2.I(channel: Any?) {}

fun a1.h0_2.s() {}
