/*
 * Marks a chat as read locally and then sends a Read frame to the server. The repository is
 * updated before the frame is sent, so the local read state changes even if sending throws. invoke
 * runs the body at once and returns Unit.
 */
package app.chatlist;

import data.Repository;
import dev.messenger.core.ClientFrame;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReadReceiptAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatSyncClient repo;
    public final long chatId;
    public final long messageId;
    /**
     * Goes both to markRead and into the outgoing frame; messageId stays local.
     */
    public final long lastReadId;

    public ReadReceiptAction(ChatSyncClient chatsync, long j, long j2, long j3, Continuation continuation) {
        super(2, continuation);
        this.repo = chatsync;
        this.chatId = j;
        this.messageId = j2;
        this.lastReadId = j3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReadReceiptAction(this.repo, this.chatId, this.messageId, this.lastReadId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReadReceiptAction readReceiptAction = (ReadReceiptAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        readReceiptAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ChatSyncClient chatsync = this.repo;
        Repository ctx = chatsync.repository;
        long j = this.chatId;
        long j2 = this.messageId;
        long j3 = this.lastReadId;
        // messageId is passed twice, as the second and fourth arguments, with lastReadId third.
        ctx.markRead(j, j2, j3, j2);
        // The frame carries lastReadId, not messageId, so the server receives the read position.
        chatsync.sendFrame(new ClientFrame.Read(j, j3));
        return Unit.INSTANCE;
    }
}
