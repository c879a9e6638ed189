/*
 * Resume frame for MainViewModel.fetchRecommendedFeed, which takes only the continuation;
 * invokeSuspend stores the resumed value, sets the sign bit of label and calls
 * fetchRecommendedFeed with this frame.
 */
package app.media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchRecommendedFeedContinuation extends ContinuationImpl {
    public final MainViewModel owner;
    public Object result;
    public int label;

    public FetchRecommendedFeedContinuation(MainViewModel $super, ContinuationImpl $completion) {
        super($completion);
        owner = $super;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return owner.fetchRecommendedFeed(this);
    }
}
