/*
 * Clears a flag and then reports a message to a callback. Every kind first sets the flag to false
 * through ChatScreenKt.setFlagValue. Kinds 0 to 3 then pass the message id, and any other kind
 * passes the Message object itself.
 */
package app.chat.ui;

import kotlin.Unit;
import dev.messenger.core.Message;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class MessageSelectAction implements Function0 {
    public final int kind;
    public final Message message;
    public final Function1 callback;
    public final MutableState state;

    public MessageSelectAction(Function1 function1, Message message, MutableState mutableState, int i) {
        this.kind = i;
        this.callback = function1;
        this.message = message;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The flag is cleared before the callback runs, so the callback already sees it as
                // false.
                ChatScreenKt.setFlagValue(this.state, false);
                this.callback.invoke(this.message.getId());
                break;
            case 1:
                ChatScreenKt.setFlagValue(this.state, false);
                this.callback.invoke(this.message.getId());
                break;
            case 2:
                ChatScreenKt.setFlagValue(this.state, false);
                this.callback.invoke(this.message.getId());
                break;
            case 3:
                ChatScreenKt.setFlagValue(this.state, false);
                this.callback.invoke(this.message.getId());
                break;
            default:
                ChatScreenKt.setFlagValue(this.state, false);
                // Only this branch passes the whole Message, so its callback must accept a Message
                // rather than an id.
                this.callback.invoke(this.message);
                break;
        }
        return Unit.INSTANCE;
    }
}
