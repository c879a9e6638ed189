/*
 * Font-loading callback switched by type. Type 0 resets a Chip's text after a font arrives and
 * ignores failures. Any other type sets a flag on a TextDrawableHelper and redraws its
 * ChipDrawable delegate, both on failure and when a font is retrieved with a false flag.
 */
package vd;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import og.ListUtils;
import zd.TextDrawableDelegate;
import zd.TextDrawableHelper;

public final class ChipCallbackTask extends ListUtils {
    public final int type;
    public final Object target;

    /**
     * type must match the target, a Chip for 0 and a TextDrawableHelper for anything else, or the
     * casts below throw.
     */
    public ChipCallbackTask(int i, Object obj) {
        super(2);
        this.type = i;
        this.target = obj;
    }

    private final void noOp(int i) {
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        switch (this.type) {
            case 0:
                return;
            default:
                TextDrawableHelper helper = (TextDrawableHelper) this.target;
                helper.d = true;
                // If helper.e.get() returns null, only the flag is set and nothing is redrawn.
                TextDrawableDelegate delegate = (TextDrawableDelegate) helper.e.get();
                if (delegate != null) {
                    ChipDrawable chipDrawable = (ChipDrawable) delegate;
                    chipDrawable.x();
                    chipDrawable.invalidateSelf();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        switch (this.type) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipDrawable chipDrawable = chip.g;
                // When chipDrawable.E0 is set, the text comes from chipDrawable.G; otherwise the
                // chip's current text is set again. requestLayout and invalidate then remeasure
                // and redraw with the new font.
                chip.setText(chipDrawable.E0 ? chipDrawable.G : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                if (z) {
                    return;
                }
                TextDrawableHelper helper = (TextDrawableHelper) this.target;
                helper.d = true;
                TextDrawableDelegate delegate = (TextDrawableDelegate) helper.e.get();
                if (delegate != null) {
                    ChipDrawable chipDrawable2 = (ChipDrawable) delegate;
                    chipDrawable2.x();
                    chipDrawable2.invalidateSelf();
                    return;
                }
                return;
        }
    }
}
