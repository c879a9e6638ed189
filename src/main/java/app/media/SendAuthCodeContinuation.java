/*
 * Resume frame for MainViewModel.sendAuthCode; each resume writes the value into result, ORs
 * Integer.MIN_VALUE into label and hands this frame back to sendAuthCode as its continuation.
 */
package app.media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendAuthCodeContinuation extends ContinuationImpl {
    public final MainViewModel owner;
    public Object result;
    public int label;

    public SendAuthCodeContinuation(MainViewModel $super, ContinuationImpl $completion) {
        super($completion);
        owner = $super;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return owner.sendAuthCode(null, this);
    }
}
