/*
 * Resume frame for MainViewModel.fetchRating: invokeSuspend records the resumed value in result,
 * ORs Integer.MIN_VALUE into label (a label of 2 becomes -2147483646) and calls fetchRating again
 * with itself.
 */
package app.media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchRatingContinuation extends ContinuationImpl {
    public final MainViewModel owner;
    public Object result;
    public int label;

    public FetchRatingContinuation(MainViewModel $super, ContinuationImpl $completion) {
        super($completion);
        owner = $super;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return owner.fetchRating(0L, this);
    }
}
