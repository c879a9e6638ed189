/*
 * Sets horizontal gaps for RecyclerView items. The first item gets firstItemOffset on its left and
 * every other item gets middleItemOffset. Only the last item gets a right offset; for a single
 * item both edge offsets apply.
 */
package app.payment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    val firstItemOffset: Int,
    val middleItemOffset: Int,
    val lastItemOffset: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed or not yet bound report NO_POSITION and keep a zero offset.
        if (position == RecyclerView.NO_POSITION) return

        outRect.left = if (position == 0) firstItemOffset else middleItemOffset
        outRect.right = if (position == state.itemCount - 1) lastItemOffset else 0
    }
}
