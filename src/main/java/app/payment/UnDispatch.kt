package app.payment

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** A draw-with-content block ([kind] 21, app.ui.LambdaDispatcher2 kind 15's wallpaper): [block] draws behind, then the content. */
class UnDispatch(val kind: Int, val block: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        block(scope)
        (scope as ContentDrawScope).drawContent()
        return Unit
    }
}
