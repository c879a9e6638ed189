/** Compose foundation's MutableInteractionSource under the obfuscated name s1.i_2. */
package s1

typealias i_2 = androidx.compose.foundation.interaction.MutableInteractionSource
