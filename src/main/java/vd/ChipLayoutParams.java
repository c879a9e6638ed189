/*
 * MarginLayoutParams subtype that adds no fields; its three constructors forward to the matching
 * superclass ones: copying existing params, reading XML attributes, or taking a width and height.
 */
package vd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ChipLayoutParams extends ViewGroup.MarginLayoutParams {
    public ChipLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ChipLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ChipLayoutParams(int i, int i2) {
        super(i, i2);
    }
}
