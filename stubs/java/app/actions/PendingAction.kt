/** Stand-in: a library/SDK internal reached only by app.util3.DispatchingSupplier kinds the real library never runs here; only the called members. */
package app.actions

interface PendingAction {
    fun invoke()
}
