/**
 * kotlinx.serialization's JsonConfiguration under the obfuscated name o.u_2, shrunk to the settings
 * the app ever changes (the rest were constants): ignoreUnknownKeys, explicitNulls,
 * prettyPrintIndent, classDiscriminator, useAlternativeNames, classDiscriminatorMode. The properties
 * createJsonPrinter reads from it are in xi/JsonConfigurationReads.kt, beside the Json they come from.
 */
package o

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration

typealias u_2 = JsonConfiguration

/** JsonConfiguration's constructor is internal, so the configuration comes from a Json built with these settings. */
@OptIn(ExperimentalSerializationApi::class)
fun u_2(
    ignoreUnknownKeys: Boolean, explicitNulls: Boolean, prettyPrintIndent: String, classDiscriminator: String,
    useAlternativeNames: Boolean, classDiscriminatorMode: ClassDiscriminatorMode,
): JsonConfiguration = Json {
    this.ignoreUnknownKeys = ignoreUnknownKeys
    this.explicitNulls = explicitNulls
    // The builder refuses an indent without pretty printing; createJsonPrinter passes the default one.
    if (prettyPrintIndent != defaultIndent()) this.prettyPrintIndent = prettyPrintIndent
    this.classDiscriminator = classDiscriminator
    this.useAlternativeNames = useAlternativeNames
    this.classDiscriminatorMode = classDiscriminatorMode
}.configuration

@OptIn(ExperimentalSerializationApi::class)
private fun defaultIndent(): String = Json.configuration.prettyPrintIndent
