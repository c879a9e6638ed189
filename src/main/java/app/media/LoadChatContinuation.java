/*
 * Resume frame for MainViewModel.openDirectChat carrying a chatId and a Chat between steps;
 * invokeSuspend stores the incoming value in result, marks label with Integer.MIN_VALUE and calls
 * openDirectChat again with this frame.
 */
package app.media;

import dev.messenger.core.Chat;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadChatContinuation extends ContinuationImpl {
    public long chatId;
    public Chat chat;
    public final MainViewModel owner;
    public Object result;
    public int label;

    public LoadChatContinuation(MainViewModel $super, ContinuationImpl $completion) {
        super($completion);
        owner = $super;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE;
        return owner.openDirectChat(0L, this);
    }
}
