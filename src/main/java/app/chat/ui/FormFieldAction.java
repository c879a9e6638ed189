/*
 * A composable two-argument callback that re-invokes toggleIconButton with a stored icon, label,
 * click callback, enabled state and two flag ints, passing along the composer it receives.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormFieldAction implements Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector pickerState;
    public final String label;
    public final Function0 callback;
    public final boolean enabled;
    public final int flags;
    public final int flags2;

    /**
     * The arguments come in a different order from the fields: both flag ints come first and the
     * icon vector fourth, so callers must follow this order.
     */
    public FormFieldAction(int flags, int flags2, String label, androidx.compose.ui.graphics.vector.ImageVector pickerState, Function0 callback, boolean enabled) {
        this.pickerState = pickerState;
        this.label = label;
        this.callback = callback;
        this.enabled = enabled;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 of flags is set before the value passes through r2.f_2.J, while flags2 is
        // forwarded unchanged.
        int updatedFlags = r2.f_2.J(this.flags | 1);
        Function0 callback = this.callback;
        ArticleScreenKt.toggleIconButton(this.pickerState, this.label, callback, this.enabled, composer, updatedFlags, this.flags2);
        return Unit.INSTANCE;
    }
}
