/*
 * Acts as a callback that takes a chat id as a Number, clears the pending state and then stores
 * the id as a Long in the selected state. Both kinds do exactly the same. ChatScreenKt.getEmojis
 * is called first and its result is dropped.
 */
package app.chat.ui;

import java.util.List;

public final class SelectedChatSetter implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final androidx.compose.runtime.MutableState pendingState;
    public final androidx.compose.runtime.MutableState selectedState;

    public SelectedChatSetter(androidx.compose.runtime.MutableState pendingState, androidx.compose.runtime.MutableState selectedState, int i) {
        this.kind = i;
        this.pendingState = pendingState;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        androidx.compose.runtime.MutableState selected = this.selectedState;
        androidx.compose.runtime.MutableState pending = this.pendingState;
        switch (i) {
            case 0:
                long longValue = ((Number) obj).longValue();
                List list = ChatScreenKt.getEmojis();
                // Pending is cleared first, then selected takes the id; an Integer 42 is stored as
                // Long 42.
                pending.setValue(null);
                selected.setValue(Long.valueOf(longValue));
                return unit;
            default:
                long longValue2 = ((Number) obj).longValue();
                List list2 = ChatScreenKt.getEmojis();
                pending.setValue(null);
                selected.setValue(Long.valueOf(longValue2));
                return unit;
        }
    }
}
