/*
 * Adapts a stored MainViewModel and offset into a two-argument function that invokes
 * BaseFragment.ScrollOffsetSection, casting p1 to the Composer it passes along and returning Unit.
 */
package app.chat.ui;

import app.media.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Both branches make the identical ScrollOffsetSection call, so mode only tells instances apart.
 */
public final class ScrollOffsetAction implements Function2 {
    public final int mode;
    public final MainViewModel chatState;
    public final float offset;
    public final int flags;

    public ScrollOffsetAction(MainViewModel chatState, float offset, int flags, int mode) {
        this.mode = mode;
        this.chatState = chatState;
        this.offset = offset;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        switch (mode) {
            case 0:
                // Bit 1 is ORed into the stored flags before J, so flags 4 becomes 5.
                int updatedFlags = r2.f_2.J(this.flags | 1);
                BaseFragment.ScrollOffsetSection(this.chatState, this.offset, composer, updatedFlags);
                break;
            default:
                int updatedFlags2 = r2.f_2.J(this.flags | 1);
                BaseFragment.ScrollOffsetSection(this.chatState, this.offset, composer, updatedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
