/** Json.encodeToString under the name the decompiled code calls on the shared Json (SharedStateHolder.sharedState). */
package app.json

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

fun <T> Json.encode(serializer: SerializationStrategy<T>, value: T): String = encodeToString(serializer, value)
