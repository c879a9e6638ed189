/** kotlinx.serialization's SerializationException under the obfuscated name (package si). */
package si

typealias j_2 = kotlinx.serialization.SerializationException
