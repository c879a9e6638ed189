package app.chat.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * A graphicsLayer block that moves its layer by [offset] px: kind 1 sideways (AnimatedCancelButton's
 * "Влево — отмена" row follows the finger), any other kind up or down.
 */
class TranslationBlock(val kind: Int, private val offset: Float) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val scope = p1 as GraphicsLayerScope
        if (kind == 1) scope.translationX = offset else scope.translationY = offset
    }
}
