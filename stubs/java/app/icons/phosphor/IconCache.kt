/** The cache fields of inlined Phosphor icons (built on first use) under the made-up name app.icons.phosphor.IconCache. */
package app.icons.phosphor

import androidx.compose.ui.graphics.vector.ImageVector

object IconCache {
    @JvmField var arrowUUpLeft: ImageVector? = null
    @JvmField var textT: ImageVector? = null
}
