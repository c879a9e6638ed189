/** A window-insets dispatcher (g_2: its listeners b, last insets c and d) and its listener (c_2: c and d the insets, c() applies them), internal to a library not identified, as app.core.MultiCallback's insets kind updates them: plain declarations. */
package h6

abstract class g_2 {
    abstract val b: List<Any?>
    abstract var c: Any?
    abstract var d: Any?
}

abstract class c_2 {
    abstract var c: Any?
    abstract var d: Any?
    abstract fun c()
}
