/**
 * Draw and state callbacks app.ui.LambdaAdapter kinds 14 and 16 hand on: DrawCallback kind 25 is
 * the border's draw block when there is no border to draw (the content alone); StateCallback is a
 * listener of a text input's state, from a library not identified (a plain declaration).
 */
package callbacks

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class DrawCallback(val kind: Int) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = scope.drawContent()
}

fun interface StateCallback {
    fun onState(state: input.InputState)
}
