/*
 * Frame through which MainViewModel.uploadChatAvatar resumes: the resumed value goes into result,
 * label gets its sign bit set, and uploadChatAvatar runs again with this object, whose chatId
 * field persists between calls.
 */
package app.media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatIdResultContinuation extends ContinuationImpl {
    public long chatId;
    public final MainViewModel owner;
    public Object result;
    public int label;

    public ChatIdResultContinuation(MainViewModel $super, ContinuationImpl $completion) {
        super($completion);
        owner = $super;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE;
        return owner.uploadChatAvatar(0L, null, this);
    }
}
