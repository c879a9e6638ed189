/**
 * foundation's KeyboardActions under the made-up package input, made as the decompiled code makes
 * it: onDone, then a left-out argument and the default mask (every other action is left out).
 */
package input

import androidx.compose.foundation.text.KeyboardActions as FoundationKeyboardActions

@Suppress("UNUSED_PARAMETER")
fun KeyboardActions(onDone: (Any?) -> Unit, unused: Any?, mask: Int): FoundationKeyboardActions =
    FoundationKeyboardActions(onDone = { onDone(this) })
