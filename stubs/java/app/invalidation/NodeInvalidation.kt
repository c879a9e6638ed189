/** Stand-in: a library/SDK internal reached only by app.util3.DispatchingSupplier kinds the real library never runs here; only the called members. */
package app.invalidation

object NodeInvalidation {
    fun invalidate(node: Any) = Unit
}
