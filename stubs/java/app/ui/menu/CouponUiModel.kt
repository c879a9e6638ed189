/**
 * Compose foundation's text toolbar callback (the internal TextActionModeCallbackImpl) under the
 * made-up name app.ui.menu.CouponUiModel, as ActionModeCallbackWrapper (the library's
 * FloatingTextActionModeCallback) reaches it: only the library builds one, so a plain declaration
 * with the members called.
 */
package app.ui.menu

import android.view.Menu
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.ui.geometry.Rect

abstract class CouponUiModel(
    @JvmField val session: TextContextMenuSession,
    @JvmField val contentRect: () -> Rect,
) {
    abstract fun updateMenu(menu: Menu): Boolean
}
