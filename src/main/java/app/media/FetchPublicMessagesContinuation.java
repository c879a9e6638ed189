/*
 * On resumption, stores the value handed in by the coroutine machinery, sets the sign bit of label
 * and re-enters MainViewModel.fetchPublicMessages with this frame, from which the method can read
 * label and result.
 */
package app.media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchPublicMessagesContinuation extends ContinuationImpl {
    public final MainViewModel owner;
    public Object result;
    public int label;

    public FetchPublicMessagesContinuation(MainViewModel $super, ContinuationImpl $completion) {
        super($completion);
        owner = $super;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return owner.fetchPublicMessages(0L, this);
    }
}
