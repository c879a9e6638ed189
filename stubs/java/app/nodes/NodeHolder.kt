/** Stand-in: Compose UI internals (a holder of a layout node and its invalidation, DispatchingSupplier kind 13), built only by the library: plain declarations. */
package app.nodes

class NodeHolder(@JvmField var node: Any?)
