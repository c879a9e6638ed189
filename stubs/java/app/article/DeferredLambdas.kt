/**
 * The deferred JsonElement descriptors of kotlinx.serialization's JsonElementSerializer, kinds 16 to
 * 20 of a merged lambda class under the made-up name app.article.DeferredLambdas (its other kinds
 * are not in the tree). ArticleLambdas kind 15 wraps them in xi.p_2. JsonLiteral's serializer is
 * internal, so its descriptor is the primitive string descriptor it names.
 */
package app.article

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class DeferredLambdas(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        16 -> JsonPrimitive.serializer().descriptor
        17 -> JsonNull.serializer().descriptor
        18 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        19 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}
