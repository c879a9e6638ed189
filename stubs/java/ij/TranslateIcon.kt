/** The icon set's lazily built "Translate" icon, kept in a field under the obfuscated name ij.translateIcon. */
package ij

import androidx.compose.ui.graphics.vector.ImageVector

var translateIcon: ImageVector? = null
