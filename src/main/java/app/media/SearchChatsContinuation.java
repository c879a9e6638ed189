/*
 * Frame used when MainViewModel.searchChats resumes: the incoming value is stored in result, label
 * has its sign bit set, and searchChats is called again with this object as continuation.
 */
package app.media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchChatsContinuation extends ContinuationImpl {
    public final MainViewModel owner;
    public Object result;
    public int label;

    public SearchChatsContinuation(MainViewModel $super, ContinuationImpl $completion) {
        super($completion);
        owner = $super;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return owner.searchChats(null, null, this);
    }
}
