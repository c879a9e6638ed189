package app.media;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Pins or unpins a chat for the chat list's menu (ChatMenuAction kind 0, launched on the IO
 * dispatcher): the local pinned table, as MainViewModel.setChatPinned writes it, so the list
 * re-reads and reorders. Pins are this phone's own; the server keeps none.
 */
public final class ChatToggleTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MainViewModel owner;
    public final long $chatId;
    public final boolean $pinned;

    public ChatToggleTask(MainViewModel $super, long $chatId, boolean $pinned, Continuation $completion) {
        super(2, $completion);
        owner = $super;
        this.$chatId = $chatId;
        this.$pinned = $pinned;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> $completion) {
        return new ChatToggleTask(owner, $chatId, $pinned, $completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ChatToggleTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // The pin time orders pinned chats, newest pin first; null unpins.
        owner.app.repo.getQueries().setPinned($chatId, $pinned ? Long.valueOf(System.currentTimeMillis()) : null);
        return Unit.INSTANCE;
    }
}
