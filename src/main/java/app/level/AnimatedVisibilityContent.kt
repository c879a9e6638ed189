/*
 * Draws a circle with a palette outline and surface fill, its diameter scaled from the given size.
 */
package app.level

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.LocalPalette

@Composable
internal fun AnimatedVisibilityScope.AnimatedVisibilityContent(
    size: Dp,
) {
    val stripWidth = size * 0.28F
    // Keeps the diameter at least 10.dp: a size of 20.dp gives 5.6.dp, raised to 10.dp, while
    // 50.dp gives 14.dp.
    val tailWidth = if (stripWidth < 10.dp) 10.dp else stripWidth

    Box(
        modifier = Modifier
            .size(tailWidth)
            .clip(CircleShape)
            .border(2.5.dp, LocalPalette.current.outline, CircleShape)
            .background(LocalPalette.current.surface)
    )
}
