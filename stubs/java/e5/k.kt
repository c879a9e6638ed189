/** Compose's TextAlign under its obfuscated name e5.k, made from its value as the decompiled code boxes it (`e5.k(3)`). */
package e5

import androidx.compose.ui.text.style.TextAlign

/** TextAlign from its value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End); its constructor is internal. */
fun k(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}
