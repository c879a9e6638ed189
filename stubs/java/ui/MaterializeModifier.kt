/** compose-ui's internal materializeModifier: the public Composer.materialize (through i3.a_2.c). */
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = i3.a_2.c(modifier, composer)

/** The same with the arguments in the compiled order (modifier first). */
fun materializeModifier(modifier: Modifier, composer: Composer): Modifier = i3.a_2.c(modifier, composer)
