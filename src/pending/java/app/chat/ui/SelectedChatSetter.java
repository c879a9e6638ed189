package app.chat.ui;

import java.util.List;

/**
 * Both kinds behave alike. The argument must be a Number; it is read as a long and stored in
 * selected as a Long after pending is cleared.
 */
public final class SelectedChatSetter implements wh.e_2 {
    public final int kind;
    public final r2.u0_2 pendingState;
    public final r2.u0_2 selectedState;

    public SelectedChatSetter(r2.u0_2 pendingState, r2.u0_2 selectedState, int i) {
        this.kind = i;
        this.pendingState = pendingState;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        hh.a0_2 unit = hh.a0_2.a;
        r2.u0_2 selected = this.selectedState;
        r2.u0_2 pending = this.pendingState;
        switch (i) {
            case 0:
                long longValue = ((Number) obj).longValue();
                List list = ChatScreenKt.emojis;
                pending.setValue(null);
                selected.setValue(Long.valueOf(longValue));
                return unit;
            default:
                long longValue2 = ((Number) obj).longValue();
                List list2 = ChatScreenKt.emojis;
                pending.setValue(null);
                selected.setValue(Long.valueOf(longValue2));
                return unit;
        }
    }
}
