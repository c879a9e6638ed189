/** compose-ui's internal materializeModifier: the public Composer.materialize (through i3.a_2.c). */
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = i3.a_2.c(modifier, composer)
