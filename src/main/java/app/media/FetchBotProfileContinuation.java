/*
 * Resume frame for MainViewModel.fetchBotProfile with a chatId field; invokeSuspend saves the
 * incoming value, flags label with its top bit and re-enters fetchBotProfile, passing this object
 * as the continuation argument.
 */
package app.media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchBotProfileContinuation extends ContinuationImpl {
    public long chatId;
    public final MainViewModel owner;
    public Object result;
    public int label;

    public FetchBotProfileContinuation(MainViewModel $super, ContinuationImpl $completion) {
        super($completion);
        owner = $super;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return owner.fetchBotProfile(0L, false, this);
    }
}
