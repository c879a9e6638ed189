/*
 * Data for one tab: its label, normal and selected icons, and badge count.
 */
package app.level

import androidx.compose.ui.graphics.vector.ImageVector

internal data class TabItem(
    val label: String,
    val icon: ImageVector,
    val selectedIcon: ImageVector,
    val badge: Int,
)
