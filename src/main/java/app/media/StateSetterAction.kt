/*
 * Dispatches a one-argument callback on kind, casting the argument to the type each branch expects
 * and writing it into MainViewModel state. A mismatched argument type throws ClassCastException.
 * Kinds 2 and 5 return a DisposableCleanup, and the rest return Unit.
 */
package app.media

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.chat.ui.DisposableCleanup
import dev.messenger.core.StickerPack

class StateSetterAction(private val viewModel: MainViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> viewModel.setError(p1 as String)
            1 -> viewModel.setError(p1 as String)
            2 -> return DisposableCleanup(viewModel, 0)
            3 -> {
                val scope = p1 as GraphicsLayerScope
                val progress = viewModel.scrollOffset.value
                // The layer stays hidden until scrollOffset is above 0.
                scope.alpha = if (progress > 0f) 1f else 0f
                // Slides from minus a quarter of the width at offset 0 to 0 at offset 1; for
                // example, width 400 at 0.5 gives -50.
                scope.translationX = scope.size.width * -(1f - progress) / 4f
            }
            4 -> {
                val scope = p1 as DrawScope
                // Scrim alpha falls linearly from 0.18 at offset 0 to 0 at offset 1.
                scope.drawRect(color = Color.Black.copy(alpha = (1f - viewModel.scrollOffset.value) * 0.18f))
            }
            5 -> return DisposableCleanup(viewModel, 1)
            6 -> viewModel.searchQuery.value = p1 as String
            7 -> viewModel.selectedStickerPack.value = Pair(true, p1 as StickerPack)
            8 -> viewModel.listIndex.intValue = p1 as Int
            9 -> viewModel.notifyDirect.value = p1 as Boolean
            10 -> viewModel.notifyGroup.value = p1 as Boolean
            11 -> viewModel.notifyChannel.value = p1 as Boolean
            12 -> viewModel.notifyPreview.value = p1 as Boolean
            13 -> viewModel.powerSave.value = p1 as Boolean
            else -> {
                // The float is truncated toward zero (15.7 becomes 15), then stored and persisted
                // under textSize.
                val size = (p1 as Float).toInt()
                viewModel.textSize.value = size
                viewModel.prefs.edit().putInt("textSize", size).apply()
            }
        }
        return Unit
    }
}
