/*
 * A composable two-argument callback with the same stored arguments for either of two views. Mode
 * 0 draws BaseFragment.TabItem, and any other mode draws MediaCaptionUtils.showBadge. Both get the
 * icon vector, title, allowMulti flag, callback and the composer.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MediaPickAction implements Function2 {
    public final int mode;
    public final Function0 callback;
    public final androidx.compose.ui.graphics.vector.ImageVector pickerState;
    public final String title;
    public final int flags;
    public final boolean allowMulti;

    /**
     * The constructor takes flags and mode first, and its argument order differs from both the
     * field order and the order passed on in invoke.
     */
    public MediaPickAction(int flags, int mode, String title, androidx.compose.ui.graphics.vector.ImageVector pickerState, Function0 callback, boolean allowMulti) {
        this.mode = mode;
        this.pickerState = pickerState;
        this.title = title;
        this.allowMulti = allowMulti;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 of the stored flags is set before they pass through r2.f_2.J.
        int updatedFlags = r2.f_2.J(this.flags | 1);
        switch (this.mode) {
            case 0:
                BaseFragment.TabItem(this.pickerState, this.title, this.allowMulti, this.callback, composer, updatedFlags);
                break;
            default:
                MediaCaptionUtils.showBadge(this.pickerState, this.title, this.allowMulti, this.callback, composer, updatedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
