/**
 * Compose foundation's text selection names ComposeFunction kind 1 (drawSelectionHandle, internal)
 * uses: LocalTextSelectionColors (h1_2.a) and TextSelectionColors (g1_2, a its handle color, packed)
 * hand on to the real ones; the handle's drawWithCache block (h_2) is an internal only that copy
 * reaches, a plain declaration that draws the content and no handle.
 */
package m2

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.ui.draw.CacheDrawScope

typealias g1_2 = TextSelectionColors

val TextSelectionColors.a: Long get() = handleColor.value.toLong()

object h1_2 {
    @JvmField val a = LocalTextSelectionColors
}

@Suppress("UNUSED_PARAMETER")
class h_2(private val handleColor: Long, private val iconVisible: () -> Any?, private val isLeft: Boolean) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = (scope as CacheDrawScope).onDrawWithContent { drawContent() }
}
