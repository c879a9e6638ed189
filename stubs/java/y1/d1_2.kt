/**
 * Compose foundation's internal LazySaveableStateHolder (no public counterpart), built by
 * ConfirmAction's kind 21 from the parent registry, the restored values and the wrapped holder;
 * only the library's own lazy layout builds that kind.
 */
package y1

class d1_2(val registry: f3.g_2?, val restored: Map<*, *>?, val holder: f3.e_2) {
    /** The keys composed before (MultiLambda kind 23 takes one out while it shows; DisposeAction kind 8 puts it back). */
    val e: Keys get() = throw UnsupportedOperationException("Compose foundation internal")

    interface Keys {
        fun i(key: Any?): Boolean
        fun a(key: Any?): Boolean
    }
}
