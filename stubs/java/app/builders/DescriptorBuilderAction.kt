/** Stand-in: kotlinx.serialization's multi-kind descriptor-builder lambda, built only by its internals (DispatchingSupplier kinds 4, 11): a plain declaration. */
package app.builders

class DescriptorBuilderAction(@JvmField val kind: Int, @JvmField val owner: Any?)
