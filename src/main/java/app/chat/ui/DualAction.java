/*
 * Zero-argument callback that runs first and then second, always in that order, and returns Unit.
 * Every kind value, including any outside 0 to 3, takes the same path.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DualAction implements Function0 {
    public final Function0 first;
    public final Function0 second;
    public final int kind;
    public DualAction(Function0 first, Function0 second, int kind) { this.kind = kind; this.first = first; this.second = second; }
    @Override
    public Object invoke() {
        switch (kind) {
            case 0: { first.invoke(); second.invoke(); break; }
            case 1: { first.invoke(); second.invoke(); break; }
            case 2: { first.invoke(); second.invoke(); break; }
            case 3: { first.invoke(); second.invoke(); break; }
            default: { first.invoke(); second.invoke(); }
        }
        return Unit.INSTANCE;
    }
}
