package app.chat.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.TextStyles

/**
 * Content for an animated label with an optional unread count.
 *
 * @param selected Whether the label is shown as selected.
 * @param colors Theme palette.
 * @param hasUnread Whether the unread count is shown next to the label.
 */
private fun AnimatedLabelContent(
    selected: Boolean,
    colors: AppColors,
    hasUnread: Boolean,
): @Composable AnimatedContentScope.(String) -> Unit = { label ->
    val iconColor = if (selected) colors.accentInk else colors.ink3
    // An empty label renders nothing.
    if (label.isNotEmpty()) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // With fill set to false the label takes only its own width, so the count sits right
            // after it; the count is measured first, and a long label is cut to one line instead
            // of pushing the count out.
            Text(
                text = label,
                modifier = Modifier.weight(weight = 1f, fill = false),
                color = iconColor,
                maxLines = 1,
                style = TextStyles.labelSmall.copy(fontSize = 14.sp, lineHeight = 18.sp),
            )
            if (hasUnread) {
                // The count keeps the accent colour whether or not the label is selected.
                ShowCountLabel(colors.accentInk)
            }
        }
    }
}
