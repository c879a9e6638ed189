/*
 * Captures the arguments for BoostSection.formatMenu so the composable call can be replayed later
 * with whatever Composer the runtime supplies; each invoke makes exactly one such call and returns
 * Unit.
 */
package app.chat.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListActionLambda implements Function2 {
    public final String text;
    public final List items;
    public final int first;
    public final int second;
    public final boolean enabled;
    public final Function1 onSelect;
    public final int flags;
    public final int flags2;

    /**
     * Fields are stored as given, so items is the caller's list itself and no argument is
     * null-checked here.
     */
    public ListActionLambda(String text, List items, int first, int second, boolean enabled, Function1 onSelect,
                            int flags, int flags2) {
        this.text = text;
        this.items = items;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The cast throws ClassCastException for any non-Composer first argument; the second
        // argument is only cast to Integer and null-checked, and its value is never read.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
        ((Integer) arg2).getClass();
        // Only flags gets its low bit forced (flags 0 becomes 1); flags2 reaches formatMenu as
        // given.
        int changed = r2.f_2.J(this.flags | 1);
        // The arguments keep the constructor order: text, items, first, second, enabled, onSelect.
        BoostSection.formatMenu(this.text, this.items, this.first, this.second, this.enabled, this.onSelect, composer, changed, this.flags2);
        return Unit.INSTANCE;
    }
}
