package app.chat.ui

import f5.a
import f5.b
import f5.c
import f5.d
import j5.x_2

class AnchorPositionProvider(
    val offset: Int,
    val toRight: Boolean,
) : x_2 {
    // sizes and positions are packed as (x shl 32) or (y and 0xFFFFFFFF)
    override fun a(
        anchorBounds: f5.k,
        windowSize: Long,
        layoutDirection: f5.m_2,
        popupContentSize: Long,
    ): Long {
        val popupWidth = (popupContentSize shr 32).toInt()
        val popupHeight = (popupContentSize and 0xFFFFFFFFL).toInt()
        val windowHeight = (windowSize and 0xFFFFFFFFL).toInt()
        val anchorEdge = if (toRight) anchorBounds.c - popupWidth else anchorBounds.a
        // Flooring maxX at offset keeps the coerceIn range from being empty. A 290-wide popup in a
        // 300-wide window with offset 8 gives 2, which is raised to 8, so x is 8.
        val maxX = ((windowSize shr 32).toInt() - popupWidth - offset).let { if (it < offset) offset else it }
        val x = anchorEdge.coerceIn(offset, maxX)
        // above the anchor, unless that starts in the top eighth of the window; then below it, kept inside the window
        val y = (anchorBounds.b - popupHeight - offset).let {
            if (it <= windowHeight / 8) {
                val below = anchorBounds.d + offset
                val limit = windowHeight - popupHeight - offset
                if (below <= limit) below else limit
            } else it
        }
        // y is masked so that a negative value does not sign-extend over the x half.
        return (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
    }
}
