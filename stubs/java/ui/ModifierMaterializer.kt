/** Composer.materialize (compose-ui's materializeModifier) under the made-up name ui.ModifierMaterializer. */
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ModifierMaterializer {
    fun materialize(modifier: Modifier, composer: Composer): Modifier = materializeModifier(modifier, composer)
}
