/*
 * Click callback that writes its fixed index into a shared MutableIntState, so several instances
 * over one state act as a selector. Every kind does the same write and returns Unit.
 */
package app.chat.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function0;

public final class IndexAction implements Function0 {
    public final MutableIntState state;
    public final int index;
    public final int kind;
    public IndexAction(int index, MutableIntState state, int kind) { this.kind = kind; this.index = index; this.state = state; }
    @Override
    public Object invoke() {
        switch (kind) {
            case 0: { state.setIntValue(index); break; }
            case 1: { state.setIntValue(index); break; }
            default: { state.setIntValue(index); }
        }
        return Unit.INSTANCE;
    }
}
