/*
 * Resume frame for MainViewModel.updateChat with a chatId field that lives as long as the frame;
 * invokeSuspend saves the resumed value, ORs Integer.MIN_VALUE into label and calls updateChat
 * with this frame.
 */
package app.media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatIdContinuation extends ContinuationImpl {
    public long chatId;
    public final MainViewModel owner;
    public Object result;
    public int label;

    public ChatIdContinuation(MainViewModel $super, ContinuationImpl $completion) {
        super($completion);
        owner = $super;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE;
        return owner.updateChat(0L, null, null, null, this);
    }
}
