/**
 * kotlinx.serialization's JsonBuilder under the obfuscated name xi.i_2, as ImageUtils.createJsonPrinter
 * fills it: a is explicitNulls, b ignoreUnknownKeys, c classDiscriminator (the order in which the
 * shrunk JsonConfiguration constructor o.u_2 takes them).
 */
package xi

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

typealias i_2 = JsonBuilder

/** JsonBuilder's constructor is internal; this one starts from Json.Default's settings, as `Json {}` does. */
fun i_2(): JsonBuilder {
    lateinit var builder: JsonBuilder
    Json { builder = this }
    return builder
}

var JsonBuilder.a: Boolean
    get() = explicitNulls
    set(value) { explicitNulls = value }

var JsonBuilder.b: Boolean
    get() = ignoreUnknownKeys
    set(value) { ignoreUnknownKeys = value }

var JsonBuilder.c: String
    get() = classDiscriminator
    set(value) { classDiscriminator = value }
