/** Stand-in: kotlinx.serialization's polymorphic serializer internals (DispatchingSupplier kind 4 reads its base class): a plain declaration. */
package app.serializers

import kotlin.reflect.KClass

abstract class OpenPolymorphicSerializer {
    abstract val baseClass: KClass<*>
}
