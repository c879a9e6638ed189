/** Stand-in: a library/SDK internal reached only by app.network.SwitchTask kinds the real library never runs here; only the called members. */
package app.unit

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

/** Compose's IntSize.toSize under the name the bodies use. */
object SizeConversions {
    fun toSize(size: IntSize): Size = size.toSize()
}
