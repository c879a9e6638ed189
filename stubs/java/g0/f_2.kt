/**
 * Material icons (R8 merges their one-icon file classes) under the obfuscated name the decompiled
 * code uses, and the icon set's lazily built "Sticker" icon field n. R8 merged lazy grid's
 * GridItemSpan(currentLineSpan) factory (b) into the same class.
 */
package g0

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

object f_2 {
    var n: ImageVector? = null
    /** The cache slot for the "Article" icon the attach sheet builds on first use. */
    @JvmField var j: ImageVector? = null
    /** The "add" icon of the "Новый бот", "Команда" and similar buttons. */
    @JvmStatic fun s(): ImageVector = Icons.Filled.Add
    @JvmStatic fun b(currentLineSpan: Int): GridItemSpan = GridItemSpan(currentLineSpan)
}
