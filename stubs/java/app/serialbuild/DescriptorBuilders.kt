/** Stand-in: kotlinx.serialization's internal descriptor builder, reached only by its own internals merged into DispatchingSupplier: a plain declaration. */
package app.serialbuild

import app.builders.DescriptorBuilderAction
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

object DescriptorBuilders {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun build(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>, builder: DescriptorBuilderAction): SerialDescriptor =
        throw UnsupportedOperationException("kotlinx.serialization internal")
}
