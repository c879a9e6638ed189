/**
 * The JsonConfiguration (o.u_2) properties ImageUtils.createJsonPrinter reads from Json.Default's
 * configuration, under their obfuscated names.
 */
package xi

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.JsonConfiguration

val JsonConfiguration.b: String get() = classDiscriminator
@OptIn(ExperimentalSerializationApi::class)
val JsonConfiguration.c: ClassDiscriminatorMode get() = classDiscriminatorMode
val JsonConfiguration.d: Boolean get() = ignoreUnknownKeys
@OptIn(ExperimentalSerializationApi::class)
val JsonConfiguration.e: Boolean get() = explicitNulls
val JsonConfiguration.f: Boolean get() = useAlternativeNames
@OptIn(ExperimentalSerializationApi::class)
val JsonConfiguration.g: String get() = prettyPrintIndent
