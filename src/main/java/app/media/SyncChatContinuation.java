/*
 * Resume frame for MainViewModel.resolveChatId that carries two Chat values, chat and oldChat,
 * plus an isChanged flag between steps; invokeSuspend stores the resumed value, sets label's sign
 * bit and re-enters resolveChatId with this frame.
 */
package app.media;

import dev.messenger.core.Chat;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncChatContinuation extends ContinuationImpl {
    public Chat chat;
    public boolean isChanged;
    public final MainViewModel owner;
    public Chat oldChat;
    public Object result;
    public int label;

    public SyncChatContinuation(MainViewModel $super, ContinuationImpl $completion) {
        super($completion);
        this.owner = $super;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveChatId(null, this);
    }
}
