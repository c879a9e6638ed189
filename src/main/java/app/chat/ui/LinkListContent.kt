/*
 * Returns a composable block, run inside an AnimatedVisibilityScope, that draws a centered column
 * of 26dp circular swatches, one per entry in MarkdownEntities.colorValues, followed by one
 * bordered picker-icon button. Each swatch fills with its color and gets a remembered
 * SemanticsLambda and a remembered ColorPickerAction as its click handler, both keyed by its
 * index. The final button instead uses style.line for its border and style.ink3 for its icon tint,
 * with a ColorAction as its click handler. The parameters are only captured here and handed on to
 * these action objects.
 */
package app.chat.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import icons.IconSet
import app.model.MarkdownEntities
import app.theme.AppColors

/**
 * The suppression covers the casts below, where remembered objects are cast to semantics and click
 * function types.
 */
@Suppress("UNCHECKED_CAST")
fun linkListContent(
    style: AppColors,
    onClick: (List<*>) -> Unit,
    items: List<*>,
    columns: Int,
    spacing: Int,
    title: String,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(horizontal = 4.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // One circular swatch per color, followed by a bordered icon button
        MarkdownEntities.colorValues.forEachIndexed { i, v ->
            Box(
                modifier = Modifier
                    .size(26.dp)
                    .clip(CircleShape)
                    .background(Color(v), RectangleShape)
                    .semantics(
                        mergeDescendants = false,
                        properties = remember(i) { SemanticsLambda(i, 1) } as SemanticsPropertyReceiver.() -> Unit,
                    )
                    .clickable(
                        onClick = remember(onClick, title, items, columns, spacing, i) {
                            // The keys include every captured argument plus the index i, so a
                            // change to any of them builds a fresh action instead of keeping stale
                            // callbacks or lists.
                            ColorPickerAction(onClick, title, items, columns, spacing, i)
                        } as () -> Unit,
                    ),
            )
        }
        // The trailing button is outlined rather than filled, and its SemanticsLambda is
        // remembered with no keys, so it is created once for this position.
        Box(
            modifier = Modifier
                .size(26.dp)
                .clip(CircleShape)
                .border(1.5.dp, style.line, CircleShape)
                .semantics(
                    mergeDescendants = false,
                    properties = remember { SemanticsLambda(22) } as SemanticsPropertyReceiver.() -> Unit,
                )
                .clickable(
                    onClick = remember(onClick, items, columns, spacing) {
                        // Unlike the swatches, title is neither passed nor used as a key here, and
                        // the last argument is the constant 0.
                        ColorAction(onClick, items, columns, spacing, 0)
                    } as () -> Unit,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The icon has no content description, so the enclosing Box's semantics are the only
            // accessibility information on this button.
            Icon(
                imageVector = IconSet.pickerIcon(),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = style.ink3,
            )
        }
    }
}
