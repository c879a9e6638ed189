/** kotlinx.serialization's Json.Default under the obfuscated name xi.c_2; d is the object itself (its INSTANCE). */
package xi

import kotlinx.serialization.json.Json

typealias c_2 = Json.Default

val Json.Default.d: Json get() = this
