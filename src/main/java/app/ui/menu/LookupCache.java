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
    public f5.l_2 lastInput;
    public f5.l_2 lastOther;
    public LayoutDirection lastSource;
    public f5.j_2 lastResult;
    public IntRect lastAnchor;

    public LookupCache(x_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long a(IntRect anchor, long anchorSize, LayoutDirection popupContentSize, long intRect) {
        f5.j_2 cached = this.lastResult;
        if (cached != null) {
            f5.l_2 last = this.lastInput;
            boolean bounds = last == null ? false : f5.l_2.b(last.a, anchorSize);
            if (bounds && this.lastSource == popupContentSize && Objects.equals(this.lastAnchor, anchor)) {
                f5.l_2 size = this.lastOther;
                boolean same = size == null ? false : f5.l_2.b(size.a, intRect);
                if (same) {
                    return cached.a;
                }
            }
        }

        // On a miss, all four keys and the result are replaced together, so they always describe
        // the same call.
        long result = this.delegate.a(anchor, anchorSize, popupContentSize, intRect);
        this.lastInput = new f5.l_2(anchorSize);
        this.lastSource = popupContentSize;
        this.lastOther = new f5.l_2(intRect);
        this.lastAnchor = anchor;
        this.lastResult = new f5.j_2(result);
        return result;
    }
}
