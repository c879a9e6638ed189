/** Composer.materialize under the made-up name ui.Modifiers (i3.a_2.c): the step before a layout node takes its modifier. */
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Modifiers {
    fun materialize(modifier: Modifier, composer: Composer): Modifier = i3.a_2.c(modifier, composer)
}
