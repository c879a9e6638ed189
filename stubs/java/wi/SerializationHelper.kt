/**
 * kotlinx.serialization's internal `KClass.isInterface()` (no public counterpart), which its
 * serializer cache asks before falling back to a polymorphic serializer; on the JVM it is the
 * Java class's flag.
 */
package wi

import kotlin.reflect.KClass

object SerializationHelper {
    fun isInterface(type: KClass<*>): Boolean = type.java.isInterface
}
