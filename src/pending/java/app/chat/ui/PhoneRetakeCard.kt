/*
 * Shows a single titled list item with no divider, colored from the given container color.
 */
package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun PhoneRetakeCard(containerColor: Color) {
  TitledListItem(
    title = "Переписка на телефоне",
    colors = cardItemColors(containerColor),
    showDivider = false,
  )
}
