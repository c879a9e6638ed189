/*
 * Resume frame for MainViewModel.subscribeToPaidChat carrying chatId and a second MainViewModel
 * reference, repository, beside owner; invokeSuspend records the resumed value, sets label's sign
 * bit and re-enters subscribeToPaidChat with itself.
 */
package app.media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatLookupContinuation extends ContinuationImpl {
    public long chatId;
    public final MainViewModel owner;
    public MainViewModel repository;
    public Object result;
    public int label;

    public ChatLookupContinuation(MainViewModel $super, ContinuationImpl $completion) {
        super($completion);
        owner = $super;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE;
        return owner.subscribeToPaidChat(0L, this);
    }
}
