/** A colour swatch's tap in the image editor (ImageEditorContent): the pen colour becomes the swatch's, given packed as Java sees a Color. */
package app.colorpicker

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

class ColorSelectAction(private val color: Long, private val selectedColor: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        selectedColor.value = Color(color.toULong())
    }
}
