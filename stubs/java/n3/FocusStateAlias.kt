/** Compose UI's FocusState under its obfuscated name (package n3): c is isFocused (StateSetter2's last kind). */
package n3

import androidx.compose.ui.focus.FocusState

typealias x_2 = FocusState

fun FocusState.c(): Boolean = isFocused
