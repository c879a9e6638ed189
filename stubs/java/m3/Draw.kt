/** Compose ui.draw top-level functions (ClipKt, DrawModifierKt) merged under the obfuscated name m3.g_2; m3.c_2 is CacheDrawScope. */
package m3

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Shape

typealias c_2 = CacheDrawScope

object g_2 {
    /** Modifier.paint(painter, alpha, colorFilter); mask bits 1 (sizeToIntrinsics), 2 (alignment), 4 (contentScale) and 16 (alpha) leave them at their defaults. */
    @JvmStatic fun f(modifier: Modifier, painter: androidx.compose.ui.graphics.painter.Painter, alpha: Float, colorFilter: p3.m_2?, mask: Int): Modifier =
        modifier.paint(painter, alpha = if (mask and 8 != 0) androidx.compose.ui.graphics.DefaultAlpha else alpha, colorFilter = colorFilter?.filter)
    /** Modifier.clip(shape). */
    @JvmStatic fun a(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
    /** Modifier.clipToBounds(). */
    @JvmStatic fun b(modifier: Modifier): Modifier = modifier.clipToBounds()
    /** Modifier.drawBehind(onDraw), the block taking the DrawScope. */
    @JvmStatic fun c(modifier: Modifier, onDraw: (Any?) -> Any?): Modifier = modifier.drawBehind { onDraw(this) }
    /** Modifier.drawWithCache(onBuildDrawCache), the block taking the CacheDrawScope and giving its DrawResult. */
    @JvmStatic fun d(modifier: Modifier, onBuildDrawCache: (Any?) -> Any?): Modifier =
        modifier.drawWithCache { onBuildDrawCache(this) as DrawResult }
    /** Modifier.drawWithContent(onDraw), the block taking the ContentDrawScope. */
    @JvmStatic fun e(modifier: Modifier, onDraw: (Any?) -> Any?): Modifier = modifier.drawWithContent { onDraw(this) }
}
