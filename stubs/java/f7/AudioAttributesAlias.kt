/** Media3's AudioAttributes under the obfuscated name f7.c_2. */
package f7

typealias c_2 = androidx.media3.common.AudioAttributes
