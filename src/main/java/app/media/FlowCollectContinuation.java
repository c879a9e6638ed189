/*
 * Resume frame for MainViewModel.uploadMedia that holds a Function1 collector, two int counters
 * and a state object besides owner; invokeSuspend records the resumed value, sets label's sign bit
 * and re-enters uploadMedia with this frame.
 */
package app.media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public kotlin.jvm.functions.Function1 collector;
    public int count;
    public int index;
    public final MainViewModel owner;
    public Object result;
    public aj.b0_2 state;
    public int label;

    public FlowCollectContinuation(MainViewModel $super, ContinuationImpl $completion) {
        super($completion);
        owner = $super;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE;
        return owner.uploadMedia(null, null, this);
    }
}
