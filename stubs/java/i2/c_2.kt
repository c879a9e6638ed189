/** foundation's context-menu internal under the obfuscated name i2.c_2 (app.ui.menu.ComposeLambda2 kind 0 draws its menu with b, onDismiss, the composer and flags; only the library builds that kind): a plain declaration. */
package i2

import androidx.compose.runtime.Composer

fun interface c_2 {
    fun b(onDismiss: () -> Any?, composer: Composer, changed: Int)
}
