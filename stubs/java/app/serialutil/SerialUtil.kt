/** Stand-in: a library/SDK internal reached only by app.util3.DispatchingSupplier kinds the real library never runs here; only the called members. */
package app.serialutil

import kotlinx.serialization.descriptors.SerialDescriptor

/** kotlinx.serialization's object serializer (internal in the library). */
class SingletonSerializer

object DescriptorHashing {
    /** The library's descriptor hash: the name's, then each element's. */
    fun combine(descriptor: SerialDescriptor, parts: Array<SerialDescriptor>): Int =
        31 * descriptor.serialName.hashCode() + parts.contentHashCode()
}
