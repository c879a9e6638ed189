/** The icon set's lazily built "Palette" icon, kept in a field under the obfuscated name yh.paletteIcon. */
package yh

import androidx.compose.ui.graphics.vector.ImageVector

var paletteIcon: ImageVector? = null
