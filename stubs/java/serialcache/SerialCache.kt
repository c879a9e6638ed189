/** Stand-ins for kotlinx.serialization's serializer cache internals (internal there): only the members the bodies call. */
package serialcache

import java.lang.ref.SoftReference
import kotlinx.serialization.KSerializer

/** A cached serializer, null included. */
class SerializerEntry(val serializer: KSerializer<*>?)

/** A soft reference that can be replaced under its own lock. */
class SoftRefHolder {
    @JvmField var reference = SoftReference<Any?>(null)
}

/** One holder per class. */
class SoftRefTable : ClassValue<SoftRefHolder>() {
    override fun computeValue(type: Class<*>) = SoftRefHolder()
}
