/** The icon set's lazily built "Sticker" icon, kept in a field under the obfuscated name g0.f_2.n. */
package g0

import androidx.compose.ui.graphics.vector.ImageVector

object f_2 {
    var n: ImageVector? = null
}
