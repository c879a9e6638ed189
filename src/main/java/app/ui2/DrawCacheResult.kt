package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.ChatWallpaper

/**
 * The chat wallpaper's drawing that app.ui.LambdaDispatcher2 kind 15 caches: the preset's base, its
 * spots as soft glows of [radius] round [points] (fractions of the size), each moving toward the
 * next point as [progress] runs, then the rendered icon [pattern] in the preset's tint.
 */
class DrawCacheResult(
    val wallpaper: ChatWallpaper,
    val progress: Animatable<Float, AnimationVector1D>,
    val points: List<Offset>,
    val pattern: ImageBitmap?,
    val radius: Float,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val draw = scope as DrawScope
        val t = progress.value
        draw.drawRect(wallpaper.base)
        wallpaper.spots.forEachIndexed { i, color ->
            val from = points[i % points.size]
            val to = points[(i + 1) % points.size]
            val center = Offset(draw.size.width * (from.x + (to.x - from.x) * t), draw.size.height * (from.y + (to.y - from.y) * t))
            draw.drawCircle(Brush.radialGradient(listOf(color, color.copy(alpha = 0f)), center, radius), radius, center)
        }
        if (pattern != null) draw.drawImage(pattern, alpha = wallpaper.patternAlpha, colorFilter = ColorFilter.tint(wallpaper.tint))
        return Unit
    }
}
