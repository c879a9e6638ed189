/** The icon set's boost icon under the obfuscated facade kg.a_2 (ChatMenuContent's "Прокачка" and "Поднять рейтинг"); Material's rocket stands in, as on the boost pane. */
package kg

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.RocketLaunch
import androidx.compose.ui.graphics.vector.ImageVector

fun a_2.d0(): ImageVector = Icons.Outlined.RocketLaunch
