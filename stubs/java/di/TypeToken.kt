/** kotlinx.serialization's serializer cache key (RowMapper kinds 26 and 27): the class a serializer is looked up for. */
package di

@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias TypeToken<T> = kotlin.reflect.KClass<*>
