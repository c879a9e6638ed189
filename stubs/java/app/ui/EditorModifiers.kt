/** Compose UI's empty Modifier and Composer.materialize under the made-up names app.ui.EmptyModifier and app.ui.ComposedModifiers. */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** The Modifier companion (the empty modifier) as an object Java can name. */
object EmptyModifier : Modifier by Modifier

object ComposedModifiers {
    /** Composer.materialize(modifier): composed modifiers resolved for the node a layout emits. */
    @JvmStatic fun materialize(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}
