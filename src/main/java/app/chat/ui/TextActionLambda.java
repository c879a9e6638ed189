/*
 * Forwards its captured icon, text, color and click callback to MediaPickerKt.ActionButton when
 * the composer invokes it. The changed integer the composer supplies is ignored. The call gets
 * r2.f_2.J of the stored flags with bit 0 set, and flags2 goes through unchanged as the last
 * argument.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextActionLambda implements Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector source;
    public final String text;
    public final androidx.compose.ui.graphics.Color style;
    public final Function0 callback;
    public final int flags;
    public final int flags2;

    public TextActionLambda(androidx.compose.ui.graphics.vector.ImageVector source, String text, androidx.compose.ui.graphics.Color style, Function0 callback,
                            int flags, int flags2) {
        this.source = source;
        this.text = text;
        this.style = style;
        this.callback = callback;
        this.flags = flags;
        // flags2 is never combined with bit 0, unlike flags.
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
        ((Integer) arg2).getClass();
        int changed = r2.f_2.J(this.flags | 1);
        MediaPickerKt.ActionButton(this.source, text, style, this.callback, composer, changed, this.flags2);
        return Unit.INSTANCE;
    }
}
