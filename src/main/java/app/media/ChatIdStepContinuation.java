/*
 * Resume frame for MainViewModel.loadChatSettings: result takes the incoming value, label is ORed
 * with Integer.MIN_VALUE, then loadChatSettings is re-entered with this frame, which also carries
 * a chatId field.
 */
package app.media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatIdStepContinuation extends ContinuationImpl {
    public long chatId;
    public final MainViewModel owner;
    public Object result;
    public int label;

    public ChatIdStepContinuation(MainViewModel $super, ContinuationImpl $completion) {
        super($completion);
        owner = $super;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE;
        return owner.loadChatSettings(0L, this);
    }
}
