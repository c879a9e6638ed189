/*
 * A single lambda whose behaviour is chosen by mode, with enabled picking between two variants.
 * Modes 0 and 1 turn an integer into a third of it with a sign that depends on enabled. Modes 2, 3
 * and 9 set fixed Russian descriptions. Modes 4, 5, 7, 8 and any other value set a role plus a
 * selected or disabled state. Mode 6 sets layer alpha. Each branch casts its argument to the type
 * it needs, so passing the wrong kind of object throws ClassCastException.
 */
package app.chat.ui

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.stateDescription

class SemanticsConfigurator(
    private val mode: Int,
    private val enabled: Boolean
) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {
        when (mode) {
            0 -> {
                // Mode 0 negates when not enabled; integer division truncates toward zero, so 100
                // gives 33 when enabled and -33 when not.
                val offset = (p1 as Number).toInt()
                return (if (!enabled) -offset else offset) / 3
            }

            1 -> {
                val d = (p1 as Number).toInt()
                // Mode 1 is the mirror of mode 0 and negates when enabled, so 90 gives -30 when
                // enabled and 30 when not.
                return (if (enabled) -d else d) / 3
            }

            2 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                // When enabled, the description reads "Pause"; otherwise it reads "Continue".
                val desc = if (enabled) {
                    "Пауза"
                } else {
                    "Продолжить"
                }
                semantics.contentDescription = desc
                return Unit
            }

            3 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                // Both texts say hold to record one message kind and tap to switch to the other,
                // with the kinds swapped depending on enabled.
                val desc = if (enabled) {
                    "Кружок: удерживайте, нажмите — голосовое"
                } else {
                    "Голосовое: удерживайте, нажмите — кружок"
                }
                semantics.contentDescription = desc
                return Unit
            }

            4 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                // Modes 4 and 5 do the same thing: a radio button whose selected flag follows
                // enabled.
                semantics.selected = enabled
                semantics.role = Role.RadioButton
                return Unit
            }

            5 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                semantics.selected = enabled
                semantics.role = Role.RadioButton
                return Unit
            }

            6 -> {
                val ctx = p1 as GraphicsLayerScope
                // When enabled, the layer is dimmed to 70% opacity; otherwise it is fully opaque.
                ctx.alpha = if (enabled) {
                    0.7f
                } else {
                    1f
                }
                return Unit
            }

            7 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                semantics.role = Role.Button
                // disabled() is added only when not enabled, so an enabled button has no disabled
                // property at all.
                if (!enabled) {
                    semantics.disabled()
                }
                return Unit
            }

            8 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                semantics.role = Role.Button
                if (!enabled) {
                    semantics.disabled()
                }
                return Unit
            }

            9 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                // The switch's state is given as on or off text rather than as a toggle value.
                semantics.role = Role.Switch
                val state = if (enabled) {
                    "включено"
                } else {
                    "выключено"
                }
                semantics.stateDescription = state
                return Unit
            }

            else -> {
                val semantics = p1 as SemanticsPropertyReceiver
                // Any mode not matched above, including negative values, becomes a tab whose
                // selected flag follows enabled.
                semantics.role = Role.Tab
                semantics.selected = enabled
                return Unit
            }
        }
    }
}
