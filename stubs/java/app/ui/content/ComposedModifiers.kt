/**
 * Compose UI's ComposedModifierKt under the made-up name app.ui.content.ComposedModifiers: composed
 * takes the factory as the compiled (modifier, composer, changed) function the decompiled code builds;
 * materialize is Composer.materialize.
 */
package app.ui.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.composed

object ComposedModifiers {
    fun composed(modifier: Modifier, factory: (Modifier, Composer, Int) -> Modifier): Modifier =
        modifier.composed { factory(this, currentComposer, 0) }

    fun materialize(modifier: Modifier, composer: Composer): Modifier = ui.materializeModifier(composer, modifier)
}
