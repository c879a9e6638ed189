/*
 * Resume frame for MainViewModel.boostChat; on resume it keeps the incoming value in result, flags
 * label with its top bit, and re-enters boostChat passing itself.
 */
package app.media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BoostChatContinuation extends ContinuationImpl {
    public final MainViewModel owner;
    public Object result;
    public int label;

    public BoostChatContinuation(MainViewModel $super, ContinuationImpl $completion) {
        super($completion);
        owner = $super;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return owner.boostChat(0L, this);
    }
}
