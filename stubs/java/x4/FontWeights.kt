/** Compose FontWeight under the obfuscated name x4.r_2: d, e, f are W400, W500, W600 (the font matcher's bounds), a is compareTo. */
package x4

import androidx.compose.ui.text.font.FontWeight

typealias r_2 = FontWeight

val FontWeight.Companion.d: FontWeight get() = FontWeight.W400
val FontWeight.Companion.e: FontWeight get() = FontWeight.W500
val FontWeight.Companion.f: FontWeight get() = FontWeight.W600
/** Bold: both callers (ComposeSectionLambda's title field, BotScreenLambda's heading) style headings with it. */
val FontWeight.Companion.j: FontWeight get() = FontWeight.Bold

fun FontWeight.a(other: FontWeight): Int = compareTo(other)
