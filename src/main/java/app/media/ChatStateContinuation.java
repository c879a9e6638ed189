/*
 * Resumption frame for MainViewModel.resolveDirectChatId, carrying a Chat and a second
 * MainViewModel reference between steps; each resume stores the incoming value, marks label with
 * Integer.MIN_VALUE and re-enters resolveDirectChatId with this frame.
 */
package app.media;

import dev.messenger.core.Chat;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatStateContinuation extends ContinuationImpl {
    public Chat chat;
    public Object result;
    public MainViewModel repository;
    public final MainViewModel owner;
    public int label;

    public ChatStateContinuation(MainViewModel $super, ContinuationImpl $completion) {
        super($completion);
        owner = $super;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE;
        return owner.resolveDirectChatId(null, this);
    }
}
