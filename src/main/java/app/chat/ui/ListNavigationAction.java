/*
 * Steps a selection index through a list held in Compose state and reports the newly selected
 * item: kind 0 steps forward, any other kind steps back. At either end nothing changes and the
 * callback is not called.
 */
package app.chat.ui;

import kotlin.Unit;
import java.util.List;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListNavigationAction implements Function0 {
    public final int kind;
    public final Function1 onSelected;
    public final MutableIntState index;
    public final MutableState items;

    public ListNavigationAction(Function1 onSelected, MutableIntState index, MutableState items, int kind) {
        this.kind = kind;
        this.onSelected = onSelected;
        this.index = index;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Forward needs index + 1 below the list size: with three items and index 2 the
                // step is refused.
                if (this.index.getValue() + 1 < ((List) this.items.getValue()).size()) {
                    this.index.setValue(this.index.getValue() + 1);
                    // The item is read after the index is written, so the callback receives the
                    // element at the new position.
                    Object item = ((List) this.items.getValue()).get(this.index.getValue());
                    this.onSelected.invoke(item);
                }
                return Unit.INSTANCE;
            default:
                if (this.index.getValue() > 0) {
                    this.index.setValue(this.index.getValue() - 1);
                    Object item = ((List) this.items.getValue()).get(this.index.getValue());
                    this.onSelected.invoke(item);
                }
                return Unit.INSTANCE;
        }
    }
}
