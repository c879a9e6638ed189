/*
 * Composes ChatScreenKt.MediaPreview with the source, view model and callback captured at
 * construction. The changed integer supplied by the composer is unboxed but not forwarded. The
 * call instead receives r2.f_2.J applied to the stored flags with bit 0 set. Both kind values make
 * the identical call.
 */
package app.chat.ui;

import app.media.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlaggedLambda implements Function2 {
    public final int kind;
    public final Row0 source;
    public final MainViewModel state;
    public final Function1 callback;
    public final int flags;

    public FlaggedLambda(Row0 source, MainViewModel state, Function1 callback, int flags, int kind) {
        this.kind = kind;
        this.source = source;
        this.state = state;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
        ((Integer) arg2).intValue();
        switch (kind) {
            case 0: {
                // Setting bit 0 means a stored flags value of 4 reaches r2.f_2.J as 5, and a value
                // of 5 stays 5.
                int changed = r2.f_2.J(this.flags | 1);
                ChatScreenKt.MediaPreview(this.source, this.state, this.callback, composer, changed);
                break;
            }
            default: {
                int changed = r2.f_2.J(this.flags | 1);
                ChatScreenKt.MediaPreview(this.source, this.state, this.callback, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
