package app.chatlist;

import dev.messenger.core.ClientFrame;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Sets the user's reaction on a message, or with a null emoji takes it back: the react frame. The
 * server answers every member with a reactions frame, whose counts handleFrame stores. userId is who
 * reacts; the local toggle by user id (CanvasTaskLambda kind 1) is not run, as message.reactions holds
 * the server's counts, which it cannot read.
 */
public final class MessageUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatSyncClient repo;
    public final long messageId;
    public final long userId;
    public final String emoji;
    public final long chatId;

    public MessageUpdateTask(ChatSyncClient chatsync, long j, long j2, String str, long j3, Continuation continuation) {
        super(2, continuation);
        this.repo = chatsync;
        this.messageId = j;
        this.userId = j2;
        this.emoji = str;
        this.chatId = j3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MessageUpdateTask(this.repo, this.messageId, this.userId, this.emoji, this.chatId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MessageUpdateTask task = (MessageUpdateTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.repo.sendFrame(new ClientFrame.React(this.chatId, this.messageId, this.emoji));
        return Unit.INSTANCE;
    }
}
