/** kotlinx.serialization's fallback for an interface without a serializer: PolymorphicSerializer over it. */
package si

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer

@Suppress("FunctionName")
fun ObjectSerializer(type: KClass<*>): KSerializer<*> = @Suppress("UNCHECKED_CAST") PolymorphicSerializer(type as KClass<Any>)
