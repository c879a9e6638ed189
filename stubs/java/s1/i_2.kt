/** Compose foundation's MutableInteractionSource under the obfuscated name s1.i_2 (b is tryEmit), and two interactions it emits (j_2, h_2). */
package s1

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

typealias i_2 = MutableInteractionSource
typealias j_2 = Interaction
typealias h_2 = Interaction

fun MutableInteractionSource.b(interaction: Interaction): Boolean = tryEmit(interaction)

/** MutableInteractionSource's factory under the obfuscated name. */
fun i_2(): MutableInteractionSource = MutableInteractionSource()
