/*
 * Writes to a shared integer state when invoked, with the stored kind choosing the write: kind 1
 * adds one, kind 2 sets 1, and kind 0 or any other value sets 2.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;

public final class CounterRunnable implements Function0 {
    public final int kind;
    public final MutableIntState counter;

    public CounterRunnable(MutableIntState counter, int kind) {
        this.kind = kind;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.counter.setIntValue(2);
                break;
            case 1:
                MutableIntState state = this.counter;
                // Reads the value and then writes it back plus one, so a counter at 3 becomes 4.
                state.setIntValue(state.getIntValue() + 1);
                break;
            case 2:
                this.counter.setIntValue(1);
                break;
            default:
                this.counter.setIntValue(2);
                break;
        }
        return Unit.INSTANCE;
    }
}
