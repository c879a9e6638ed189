/**
 * Compose foundation's context menu internals (ContextMenuState, ContextMenuScope and the item
 * row, all internal) under their obfuscated names in package p1: plain declarations for the menu
 * item body that BotScreenLambda kind 1 holds, which only the library runs (its own compiled copy).
 */
package p1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class d_2

class c_2

class b_2 {
    @Suppress("UNUSED_PARAMETER")
    fun b(
        modifier: Modifier, label: String, enabled: Boolean, scope: c_2, leadingIcon: Any?, onClick: Function0<Any?>,
        composer: Composer, changed: Int,
    ): Unit = throw UnsupportedOperationException("Compose foundation internal")

    companion object {
        @JvmField val a = b_2()
    }
}
