/*
 * Cleanup returned from a disposable effect. On dispose, it passes the current draft text to the
 * send action, but only while the enabled state is true and the message state holds no message.
 */
package app.chat.ui;

import dev.messenger.core.Message;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.DisposableEffectResult;

public final class SendDraftRunnable implements DisposableEffectResult {
    public final Function1 sendAction;
    public final MutableState enabledState;
    public final MutableState messageState;
    public final MutableState draftState;

    public SendDraftRunnable(Function1 sendAction, MutableState enabledState, MutableState messageState, MutableState draftState) {
        this.sendAction = sendAction;
        this.enabledState = enabledState;
        this.messageState = messageState;
        this.draftState = draftState;
    }

    @Override
    public final void dispose() {
        if (((Boolean) this.enabledState.getValue()).booleanValue() && ((Message) this.messageState.getValue()) == null) {
            // The draft is read at dispose time, so the value sent is the latest one in the state
            // rather than one captured earlier.
            String draft = (String) this.draftState.getValue();
            this.sendAction.invoke(draft);
        }
    }
}
