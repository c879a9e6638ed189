/** kotlinx.serialization JsonElement under the obfuscated name (package xi) app.api.ApiClient uses. */
package xi

typealias m_2 = kotlinx.serialization.json.JsonElement
