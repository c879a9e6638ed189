package app.chat.ui;

import hh.Unit;
import r2.IntState;
import wh.Function0;

/**
 * Every kind writes the captured index into state, so repeated calls write the same index.
 */
public final class IndexAction implements Function0 {
    public final IntState state;
    public final int index;
    public final int kind;
    public IndexAction(int index, IntState state, int kind) { this.kind = kind; this.index = index; this.state = state; }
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
