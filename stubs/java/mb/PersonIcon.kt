/** The icon set's "person" icon under the obfuscated name mb.g_2.C(); Material's stands in. */
package mb

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

fun g_2.C(): ImageVector = Icons.Filled.Person
