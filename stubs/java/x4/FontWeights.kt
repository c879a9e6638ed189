/**
 * Compose FontWeight under the obfuscated name x4.r_2: d, e, f are W400, W500, W600 (the font matcher's bounds), a is compareTo;
 * the companion's fields in declaration order from W100, so i is W900 (the block toolbar's chips).
 */
package x4

import androidx.compose.ui.text.font.FontWeight

typealias r_2 = FontWeight

val FontWeight.Companion.d: FontWeight get() = FontWeight.W400
val FontWeight.Companion.e: FontWeight get() = FontWeight.W500
val FontWeight.Companion.f: FontWeight get() = FontWeight.W600
val FontWeight.Companion.i: FontWeight get() = FontWeight.W900

/** A heading's weight (the article header's title, ComposeSectionLambda's title field, BotScreenLambda's heading), taken as Bold. */
val FontWeight.Companion.j: FontWeight get() = FontWeight.Bold

fun FontWeight.a(other: FontWeight): Int = compareTo(other)
