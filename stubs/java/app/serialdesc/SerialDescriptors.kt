/** kotlinx.serialization descriptor internals under the names the bodies use: the kinds are the real ones; the contextual and built descriptors are private in the library. */
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)
package app.serialdesc

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind

object PolymorphicKindHolder {
    val KIND: PolymorphicKind = PolymorphicKind.OPEN
}

object ObjectKindHolder {
    val KIND: StructureKind = StructureKind.OBJECT
}

/** A descriptor that also names the class it serializes contextually. */
class ContextualDescriptor(val original: SerialDescriptor, val kClass: KClass<*>) : SerialDescriptor by original

/** A built descriptor with its element descriptors. */
interface BuiltDescriptor : SerialDescriptor {
    val parts: Array<SerialDescriptor>
}
