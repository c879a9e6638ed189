/** Compose foundation and UI internals under made-up names as app.ui.SelectionObserver reads them (the text field's tap and a popup's layer), which only the libraries run: plain declarations with the members read. */
package graphics

class TransformOriginValue(@JvmField val packed: Long) {
    companion object {
        /** GraphicsLayerScope.transformOrigin from its packed value (pivot x high, y low), which Java can't set. */
        @JvmStatic fun apply(layer: androidx.compose.ui.graphics.GraphicsLayerScope, packed: Long) {
            layer.transformOrigin = androidx.compose.ui.graphics.TransformOrigin(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
        }
    }
}
