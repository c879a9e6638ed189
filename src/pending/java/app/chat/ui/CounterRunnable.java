package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import r2.a1_2;

/**
 * Kind 1 increments the counter, for example from 4 to 5. Kind 2 sets it to 1, and kind 0 and
 * every other kind set it to 2.
 */
public final class CounterRunnable implements Function0 {
    public final int kind;
    public final a1_2 counter;

    public CounterRunnable(a1_2 counter, int kind) {
        this.kind = kind;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.counter.i(2);
                break;
            case 1:
                a1_2 state = this.counter;
                state.i(state.h() + 1);
                break;
            case 2:
                this.counter.i(1);
                break;
            default:
                this.counter.i(2);
                break;
        }
        return Unit.INSTANCE;
    }
}
