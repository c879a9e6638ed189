/*
 * Each invocation answers one question about a LazyListState, chosen by kind: scroll progress as a
 * Float, whether the list is past its first two items, whether the end is near, or the total item
 * count. The return type varies with kind, so callers must cast to match.
 */
package app.chat.ui;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function0;

public final class PageStateQuery implements Function0 {
    public final int kind;
    public final LazyListState pager;

    public PageStateQuery(LazyListState pager, int i) {
        this.kind = i;
        this.pager = pager;
    }

    public final Object invoke() {
        float f = 0.0f;
        switch (this.kind) {
            case 0:
                // Scroll progress in 0..1: first position plus the visible item count, over the last index
                LazyListLayoutInfo layoutInfo = this.pager.getLayoutInfo();
                // With fewer than two items the divisor count - 1 would be zero or negative, so
                // progress stays 0.
                int count = layoutInfo.getTotalItemsCount();
                if (count > 1) {
                    int first = this.pager.getFirstVisibleItemIndex();
                    int lastVisible = ((List) layoutInfo.getVisibleItemsInfo()).size() - 1;
                    // Example: 11 items, first visible index 3 and four visible items give (3 + 3)
                    // / 10 = 0.6. An empty visible list adds 0, and coerceIn caps any overshoot at
                    // 1.
                    f = RangesKt.coerceIn((float) (first + (lastVisible < 0 ? 0 : lastVisible)) / (count - 1), 0.0f, 1.0f);
                }
                return f;
            case 1:
                return Boolean.valueOf(this.pager.getFirstVisibleItemIndex() > 1);
            case 2:
                // Exact complement of kind 1 for the same index.
                return Boolean.valueOf(this.pager.getFirstVisibleItemIndex() <= 1);
            case 3:
                LazyListItemInfo lastItem = (LazyListItemInfo) CollectionsKt.lastOrNull((List) this.pager.getLayoutInfo().getVisibleItemsInfo());
                // True when the last visible item is among the final five; with 20 items that
                // means index 15 or more. No visible items gives false.
                if (lastItem != null && lastItem.getIndex() >= this.pager.getLayoutInfo().getTotalItemsCount() - 5) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 4:
                LazyListItemInfo lastItem2 = (LazyListItemInfo) CollectionsKt.lastOrNull((List) this.pager.getLayoutInfo().getVisibleItemsInfo());
                // Same test with a four-item margin: with 20 items, index 16 or more.
                if (lastItem2 != null && lastItem2.getIndex() >= this.pager.getLayoutInfo().getTotalItemsCount() - 4) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            default:
                return Integer.valueOf(this.pager.getLayoutInfo().getTotalItemsCount());
        }
    }
}
