/**
 * kotlinx.serialization's Json (its JsonImpl) under the obfuscated name xi.r_2, and the two Json
 * properties ImageUtils.createJsonPrinter reads: a configuration, b serializersModule.
 */
package xi

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

typealias r_2 = Json

/**
 * JsonImpl(configuration, module): Json's constructor is protected, so this builds an equal Json
 * through the public builder. The nullable module keeps its signature apart from that constructor.
 */
@OptIn(ExperimentalSerializationApi::class)
fun r_2(configuration: JsonConfiguration, module: SerializersModule?): Json = Json {
    encodeDefaults = configuration.encodeDefaults
    ignoreUnknownKeys = configuration.ignoreUnknownKeys
    isLenient = configuration.isLenient
    allowStructuredMapKeys = configuration.allowStructuredMapKeys
    prettyPrint = configuration.prettyPrint
    explicitNulls = configuration.explicitNulls
    if (configuration.prettyPrint) prettyPrintIndent = configuration.prettyPrintIndent
    coerceInputValues = configuration.coerceInputValues
    useArrayPolymorphism = configuration.useArrayPolymorphism
    classDiscriminator = configuration.classDiscriminator
    allowSpecialFloatingPointValues = configuration.allowSpecialFloatingPointValues
    useAlternativeNames = configuration.useAlternativeNames
    namingStrategy = configuration.namingStrategy
    decodeEnumsCaseInsensitive = configuration.decodeEnumsCaseInsensitive
    allowTrailingComma = configuration.allowTrailingComma
    allowComments = configuration.allowComments
    classDiscriminatorMode = configuration.classDiscriminatorMode
    serializersModule = module ?: EmptySerializersModule()
}

val Json.a: JsonConfiguration get() = configuration
val Json.b: SerializersModule get() = serializersModule
