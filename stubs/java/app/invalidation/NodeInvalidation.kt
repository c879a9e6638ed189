/** Stand-in: Compose UI's internal node invalidation (DispatchingSupplier kind 13), reached only by the library's own bodies: a plain declaration. */
package app.invalidation

object NodeInvalidation {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun invalidate(node: Any) = Unit
}
