/** kotlinx.serialization Json under the obfuscated name (package xi). */
package xi

typealias c_2 = kotlinx.serialization.json.Json
