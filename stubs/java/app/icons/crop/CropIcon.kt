/** The cache field of an inlined icon (built on first use) under the made-up name app.icons.crop.CropIcon. */
package app.icons.crop

import androidx.compose.ui.graphics.vector.ImageVector

object CropIcon {
    @JvmField var cached: ImageVector? = null
}
