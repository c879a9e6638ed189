/** The icon set's "report" icon under the obfuscated name a.a_2.o() (Material's stands in, see ij.l_2), and a cached-icon slot. */
package a

import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Flag
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    /** The cache slot for the "ChartLineUp" icon the channel's statistics card builds on first use. */
    @JvmField var e: ImageVector? = null

    /** The close icon (the reply preview's "Отменить ответ", ComposeSectionLambda kind 2's cancel-edit button). */
    @JvmStatic fun u(): ImageVector = Icons.Filled.Close

    @JvmStatic fun o(): ImageVector = Icons.Outlined.Flag

    /** The cache slot for the file icon MediaCard builds on first use. */
    @JvmField var d: ImageVector? = null
}
