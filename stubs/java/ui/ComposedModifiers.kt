/** Composer.materialize and Modifier's companion under the made-up names ui.ComposedModifiers and ui.ModifierCompanion. */
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ComposedModifiers {
    fun materialize(modifier: Modifier, composer: Composer): Modifier = i3.a_2.c(modifier, composer)
}

object ModifierCompanion {
    @JvmField val INSTANCE: Modifier = Modifier
}
