/** kotlinx.serialization Json under the obfuscated name (package xi); `c_2.d` is its Default instance. */
package xi

import kotlinx.serialization.json.Json

typealias c_2 = Json

val Json.Default.d: Json get() = this
