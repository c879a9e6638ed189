/** Compose's Color under the made-up name app.graphics.ColorValue; the decompiled code boxes a Color through it. */
package app.graphics

import androidx.compose.ui.graphics.Color

typealias ColorValue = Color

fun ColorValue(color: Color): Color = color
