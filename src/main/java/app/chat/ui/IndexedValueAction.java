package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes a stored int to a callback when invoked. Kind 0 looks the int up in
 * ChatScreenKt.getEmojis() and passes that element; any other kind passes the int itself as an
 * Integer.
 */
public final class IndexedValueAction implements Function0 {
    public final int kind;
    public final int value;
    public final Function1 callback;

    /**
     * The stored value comes first in the arguments and the kind second.
     */
    public IndexedValueAction(int i, int i2, Function1 function1) {
        this.kind = i2;
        this.callback = function1;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The value must be a valid index into the emoji list, or get throws.
                this.callback.invoke(ChatScreenKt.getEmojis().get(this.value));
                break;
            case 1:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            default:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
        }
        return Unit.INSTANCE;
    }
}
