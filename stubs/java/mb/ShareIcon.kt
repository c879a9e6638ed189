/** The icon set's lazily built "ShareFat" icon, kept in a field under the obfuscated name mb.g_2.i. */
package mb

import androidx.compose.ui.graphics.vector.ImageVector

private var shareFat: ImageVector? = null

var g_2.i: ImageVector?
    get() = shareFat
    set(value) { shareFat = value }
