/** Coil's Mapper under the obfuscated name (package kb). */
package kb

typealias a_2 = coil3.map.Mapper<*, *>
