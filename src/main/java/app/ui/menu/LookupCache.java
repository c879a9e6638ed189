package app.ui.menu;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;
import java.util.Objects;
import j5.x_2;

/**
 * Re-uses the delegate's last result until any of the inputs it was computed from change.
 */
public final class LookupCache implements x_2 {

    public final x_2 delegate;
    public f5.l_2 lastWindowSize;
    public f5.l_2 lastContentSize;
    public LayoutDirection lastLayoutDirection;
    public f5.j_2 lastResult;
    public IntRect lastAnchorBounds;

    public LookupCache(x_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long a(IntRect anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupContentSize) {
        f5.j_2 cached = this.lastResult;
        if (cached != null) {
            f5.l_2 last = this.lastWindowSize;
            boolean sameWindow = last == null ? false : f5.l_2.b(last.a, windowSize);
            if (sameWindow && this.lastLayoutDirection == layoutDirection && Objects.equals(this.lastAnchorBounds, anchorBounds)) {
                f5.l_2 size = this.lastContentSize;
                boolean same = size == null ? false : f5.l_2.b(size.a, popupContentSize);
                if (same) {
                    return cached.a;
                }
            }
        }

        // On a miss, all four keys and the result are replaced together, so they always describe
        // the same call.
        long result = this.delegate.a(anchorBounds, windowSize, layoutDirection, popupContentSize);
        this.lastWindowSize = new f5.l_2(windowSize);
        this.lastLayoutDirection = layoutDirection;
        this.lastContentSize = new f5.l_2(popupContentSize);
        this.lastAnchorBounds = anchorBounds;
        this.lastResult = new f5.j_2(result);
        return result;
    }
}
