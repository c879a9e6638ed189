/** The icon set's "search" icon under the obfuscated holder ListUtils.searchIcon() that ChatDropdownMenu calls; Material's stands in. */
package app.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

object ListUtils {
    @JvmStatic fun searchIcon(): ImageVector = Icons.Filled.Search
}
