/*
 * Resume frame for MainViewModel.fetchMembers; invokeSuspend keeps the resumed value in result,
 * sets the top bit of label and re-enters fetchMembers with this frame as its continuation.
 */
package app.media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeAfterUpdateContinuation extends ContinuationImpl {
    public final MainViewModel owner;
    public Object result;
    public int label;

    public ResumeAfterUpdateContinuation(MainViewModel $super, ContinuationImpl $completion) {
        super($completion);
        owner = $super;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return owner.fetchMembers(0L, this);
    }
}
