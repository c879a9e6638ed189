/** Stand-in: kotlinx.serialization internals (descriptor hashing, the object serializer) reached only by DispatchingSupplier kinds 6 and 11: plain declarations. */
package app.serialutil

import app.serialdesc.BuiltDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

object DescriptorHashing {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun combine(descriptor: BuiltDescriptor, parts: Array<SerialDescriptor>): Int =
        throw UnsupportedOperationException("kotlinx.serialization internal")
}

class SingletonSerializer
