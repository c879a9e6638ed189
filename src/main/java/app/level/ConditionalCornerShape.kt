/*
 * Builds a rectangle outline filling the whole size, with each of its four corners rounded by one
 * of two theme radii, cornerRadius or altCornerRadius. The reversed and flipped flags choose which
 * corner gets which radius.
 */
package app.level

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.theme.altCornerRadius
import app.theme.cornerRadius

class ConditionalCornerShape(
    private val reversed: Boolean,
    private val flipped: Boolean
) : Shape {

    private val startRadius = cornerRadius
    private val endRadius = altCornerRadius

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val width = size.width
        val height = size.height

        val topStart = with(density) { startRadius.toPx() }
        val topEnd = with(density) { endRadius.toPx() }
        // Only this value depends on flipped, and it is used for exactly one corner in each branch
        // below.
        val bottomStart = if (flipped) topEnd else topStart

        // Corners are set by physical side, and layoutDirection is not used. With flipped false,
        // reversed puts altCornerRadius at bottom-right and not reversed puts it at bottom-left,
        // with cornerRadius on the other three.
        val (tl, tr, br, bl) = if (reversed) {
            listOf(topStart, bottomStart, topEnd, topStart)
        } else {
            listOf(bottomStart, topStart, topStart, topEnd)
        }

        val path = Path()
        path.addRoundRect(
            RoundRect(
                left = 0f,
                top = 0f,
                right = width,
                bottom = height,
                topLeftCornerRadius = CornerRadius(tl),
                topRightCornerRadius = CornerRadius(tr),
                bottomRightCornerRadius = CornerRadius(br),
                bottomLeftCornerRadius = CornerRadius(bl)
            )
        )

        return Outline.Generic(path)
    }
}
