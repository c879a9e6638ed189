/*
 * Carries MainViewModel.fetchBoostState across suspensions: the resumed value is kept in result
 * and label is ORed with Integer.MIN_VALUE, so a label of 1 becomes -2147483647, before
 * fetchBoostState is called with this frame.
 */
package app.media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchBoostStateContinuation extends ContinuationImpl {
    public final MainViewModel owner;
    public Object result;
    public int label;

    public FetchBoostStateContinuation(MainViewModel $super, ContinuationImpl $completion) {
        super($completion);
        owner = $super;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return owner.fetchBoostState(0L, this);
    }
}
