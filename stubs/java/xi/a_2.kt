/** kotlinx.serialization's ClassDiscriminatorMode under the obfuscated name xi.a_2. */
package xi

typealias a_2 = kotlinx.serialization.json.ClassDiscriminatorMode
