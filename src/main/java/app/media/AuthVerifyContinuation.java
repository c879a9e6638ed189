/*
 * Holds the suspended state of MainViewModel.verifyAuthCode: invokeSuspend stores the resumed
 * value in result, sets the sign bit of label, and calls verifyAuthCode again with this same
 * frame.
 */
package app.media;

import dev.messenger.core.AuthVerifyResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthVerifyContinuation extends ContinuationImpl {
    public final MainViewModel owner;
    public AuthVerifyResponse response;
    public Object result;
    public int label;

    public AuthVerifyContinuation(MainViewModel $super, ContinuationImpl $completion) {
        super($completion);
        owner = $super;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE;
        return owner.verifyAuthCode(null, null, this);
    }
}
