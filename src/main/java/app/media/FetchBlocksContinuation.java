/*
 * Resume frame for MainViewModel.fetchBlocks, which takes only the continuation; invokeSuspend
 * stores the resumed value, sets label's sign bit and calls fetchBlocks(this).
 */
package app.media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchBlocksContinuation extends ContinuationImpl {
    public final MainViewModel owner;
    public Object result;
    public int label;

    public FetchBlocksContinuation(MainViewModel $super, ContinuationImpl $completion) {
        super($completion);
        owner = $super;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return owner.fetchBlocks(this);
    }
}
