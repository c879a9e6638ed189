/*
 * Clips a view to a rounded rectangle covering its current full bounds, with the corner radius
 * fixed when constructed.
 */
package app.chat.ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Скруглённый контур с заданным радиусом углов. */
class RoundedOutlineProvider(
    private val radius: Float,
) : ViewOutlineProvider() {
    override fun getOutline(
        view: View,
        outline: Outline,
    ) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
