/** kotlinx.serialization's class-to-serializer lookup under the name RowMapper imports. */
package ij

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializerOrNull as realSerializerOrNull

object EnergySaver {
    /** KClass.serializerOrNull(): the class's generated or built-in serializer, or null. */
    @OptIn(InternalSerializationApi::class)
    fun serializerOrNull(type: KClass<*>): KSerializer<*>? = type.realSerializerOrNull()
}
