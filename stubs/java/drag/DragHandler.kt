/** A horizontal drag's per-change handler (a foundation internal, no public counterpart) that app.ui.LambdaAdapter kind 22 calls with the x move: a plain declaration. */
package drag

fun interface DragHandler {
    fun invoke(change: androidx.compose.ui.input.pointer.PointerInputChange, dragAmount: Float)
}
