/**
 * Members of real Compose types that app.text.ObjectFactory reads under its library's obfuscated
 * names, handed on to the real ones: a color's and a text unit's packed value (a), an animated-content scope's target and initial states (c, b),
 * and the enter/exit transition sum (a).
 */
package app.text

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

val Color.a: Long get() = value.toLong()

val TextUnit.a: Long get() = when (type) {
    TextUnitType.Sp -> 0x100000000L
    TextUnitType.Em -> 0x200000000L
    else -> 0L
} or (value.toRawBits().toLong() and 0xffffffffL)


fun AnimatedContentTransitionScope<*>.c(): Any? = targetState

fun AnimatedContentTransitionScope<*>.b(): Any? = initialState

fun EnterTransition.a(other: EnterTransition): EnterTransition = this + other

fun ExitTransition.a(other: ExitTransition): ExitTransition = this + other
