/**
 * Stand-in: kotlinx.serialization's descriptor internals (no public counterpart) that
 * app.util3.DispatchingSupplier kinds 4, 6 and 11 build; the library runs its own copy, so these are
 * plain declarations; the kinds are the real ones.
 */
package app.serialdesc

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlin.reflect.KClass

abstract class BuiltDescriptor {
    abstract val parts: Array<SerialDescriptor>
}

class ContextualDescriptor(@JvmField val original: SerialDescriptor, @JvmField val kClass: KClass<*>)

object PolymorphicKindHolder {
    @JvmField val KIND: SerialKind = PolymorphicKind.OPEN
}

object ObjectKindHolder {
    @JvmField val KIND: SerialKind = StructureKind.OBJECT
}
