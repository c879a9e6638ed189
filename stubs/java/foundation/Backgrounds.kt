/** Modifier.background, clickable and border under the made-up name foundation.Backgrounds; sizes in dp. */
package foundation

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object Backgrounds {
    fun background(modifier: Modifier, color: Any, shape: Shape): Modifier = Foundation.background(modifier, color, shape)

    fun border(modifier: Modifier, width: Float, color: Any, shape: Shape): Modifier = Foundation.border(modifier, width, color, shape)

    /** Modifier.clickable(enabled, onClickLabel, onClick); mask bit 0 leaves out enabled, bit 1 the label. */
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = if (mask and 2 != 0) null else onClickLabel) { onClick() }
}
