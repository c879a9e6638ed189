/*
 * Resume frame for MainViewModel.saveArticle that also adapts the result: after recording the
 * resumed value and flagging label, it re-enters saveArticle and wraps a finished value with
 * ResultBox.of.
 */
package app.media;

import hh.ResultBox;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WrapResultContinuation extends ContinuationImpl {
    public final MainViewModel owner;
    public Object result;
    public int label;

    public WrapResultContinuation(MainViewModel $super, ContinuationImpl $completion) {
        super($completion);
        owner = $super;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = owner.saveArticle(0L, null, null, null, this);
        // The suspension marker passes through unwrapped, since callers detect a suspended call by
        // comparing identity with it.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        // box the returned value into a Result unless the call suspended
        return ResultBox.of(outcome);
    }
}
