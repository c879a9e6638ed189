/*
 * Resume frame for MainViewModel.loginWithPassword, carrying an AuthVerifyResponse and a boolean
 * flag between steps; on each resume it records the incoming value, ORs Integer.MIN_VALUE into
 * label and calls loginWithPassword again with this frame as the last argument.
 */
package app.media;

import dev.messenger.core.AuthVerifyResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VerifyAuthContinuation extends ContinuationImpl {
    public final MainViewModel owner;
    public AuthVerifyResponse response;
    public boolean flag;
    public Object result;
    public int label;

    public VerifyAuthContinuation(MainViewModel $super, ContinuationImpl $completion) {
        super($completion);
        this.owner = $super;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loginWithPassword(null, null, false, null, this);
    }
}
