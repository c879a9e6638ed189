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
import androidx.compose.ui.graphics.Shape

typealias c_2 = CacheDrawScope

object g_2 {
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
