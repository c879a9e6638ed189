/**
 * Compose ui's OnGloballyPositionedModifierKt under the obfuscated name g4.g0_2: m is taken to be
 * Modifier.onGloballyPositioned (its one caller, app.ui4.ComposeLambda kind 2, passes a callback
 * remembered over a state).
 */
package g4

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned

object g0_2 {
    @JvmStatic fun m(modifier: Modifier, onGloballyPositioned: wh.e_2): Modifier =
        modifier.onGloballyPositioned { onGloballyPositioned(it) }
}
