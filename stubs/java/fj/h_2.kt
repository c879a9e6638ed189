/** Compose foundation's internal NearestRangeKeyIndexMap (no public counterpart): the item keys of a range of a lazy layout's content. */
package fj

class h_2(val range: IntRange, val content: Any) {
    /** The interval holding [index] (app.chat.ui.ActionContent2's lazy kinds). */
    @Suppress("UNUSED_PARAMETER")
    fun d(index: Int): y1.h_2 = throw UnsupportedOperationException("Compose foundation internal")
}
