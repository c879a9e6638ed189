/** The icon set's lazily built "ShieldCheck" icon, kept in a field under the obfuscated name app.ui5.shieldCheckIcon. */
package app.ui5

import androidx.compose.ui.graphics.vector.ImageVector

var shieldCheckIcon: ImageVector? = null
