/**
 * The effect results and draw blocks app.ui.LambdaAdapter builds (Compose internals: a disposable
 * effect's onDispose for kinds 11, 18 and 20, the border's draw blocks for kind 16), which the
 * first commit does not hold: EffectDisposal kind 4 unregisters a target, 8 dismisses a dialog
 * and disposes its composition, 9 disposes a popup's; OutlineDraw draws the content and over it a
 * generic outline (kind 17) or a border path (kind 16) with the brush, as foundation's border does.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawOutline
import dialogs.ComposeDialog
import dialogs.PopupHost
import graphics.GraphicsPath
import registry.RegisteredTarget

class EffectDisposal(val kind: Int, private val target: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            4 -> (target as RegisteredTarget).unregister()
            8 -> {
                val dialog = target as ComposeDialog
                dialog.dismiss()
                dialog.disposeComposition()
            }
            else -> {
                val host = target as PopupHost
                host.disposeComposition()
                host.dismiss()
            }
        }
    }
}

class OutlineDraw(val kind: Int, private val shape: Any?, private val brush: Brush) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = with(scope) {
        drawContent()
        if (kind == 17) drawOutline(shape as Outline, brush) else drawPath((shape as GraphicsPath).internalPath.asComposePath(), brush)
    }
}
