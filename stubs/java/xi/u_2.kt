/** kotlinx.serialization's JsonNames annotation under the obfuscated name (package xi). */
package xi

typealias u_2 = kotlinx.serialization.json.JsonNames
