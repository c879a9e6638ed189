/** A holder of variation entries (z1_2: P the state of the list, j sets it) and an entry (l_2: a its name, a(entry, value) a copy with a new value), library internals app.ui.DispatchFunction2's last kind runs: plain declarations. */
package qg

abstract class z1_2 {
    abstract val P: EntryState

    abstract class EntryState {
        abstract val value: Any?
        abstract fun j(owner: Any?, value: Any?)
    }
}

abstract class l_2 {
    abstract val a: String

    companion object {
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic fun a(entry: l_2, value: Float): l_2 = throw UnsupportedOperationException("library internal")
    }
}
