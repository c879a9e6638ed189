/*
 * Sends the callback the inverse of the flag captured at construction. Every kind does the same,
 * so true sends false and false sends true.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NegatedBooleanAction implements Function0 {
    public final int kind;
    public final boolean flag;
    public final Function1 callback;

    /**
     * The flag is fixed here, so repeated invokes send the same value until a new action is built
     * with the updated flag.
     */
    public NegatedBooleanAction(Function1 function1, int i, boolean z) {
        this.kind = i;
        this.callback = function1;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        Boolean valueOf;
        switch (this.kind) {
            case 0:
                valueOf = Boolean.valueOf(!this.flag);
                this.callback.invoke(valueOf);
                break;
            case 1:
                valueOf = Boolean.valueOf(!this.flag);
                this.callback.invoke(valueOf);
                break;
            default:
                valueOf = Boolean.valueOf(!this.flag);
                this.callback.invoke(valueOf);
                break;
        }
        return Unit.INSTANCE;
    }
}
