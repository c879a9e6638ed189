/** kotlinx.serialization's polymorphic serializer under the name the bodies use. */
package app.serializers

typealias OpenPolymorphicSerializer = kotlinx.serialization.PolymorphicSerializer<*>
