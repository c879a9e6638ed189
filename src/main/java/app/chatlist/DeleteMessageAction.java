/*
 * Soft-deletes one message and tells the server. The local row is kept but flagged deleted, and
 * its content is cleared. A Delete frame carrying the chat id and message id is then sent. The
 * database update comes first, so the deletion is recorded locally even if sending the frame
 * throws.
 */
package app.chatlist;

import app.cache.sql.ChatQueries;
import app.cache.sql.RowMapper;
import app.ui.SyncedAtBinder;
import dev.messenger.core.ClientFrame;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteMessageAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Both the SQL binder and the outgoing frame use this id.
     */
    public final long messageId;
    public final ChatSyncClient repo;
    public final long chatId;

    public DeleteMessageAction(ChatSyncClient chatsync, long j, long j2, Continuation continuation) {
        super(2, continuation);
        this.repo = chatsync;
        this.messageId = j;
        this.chatId = j2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteMessageAction(this.repo, this.messageId, this.chatId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeleteMessageAction deleteMessageAction = (DeleteMessageAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        deleteMessageAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ChatSyncClient chatsync = this.repo;
        ChatQueries chatQueries = (ChatQueries) chatsync.repository.getQueries();
        long j;
        // text and reactions become empty strings rather than NULL, while media, markup and
        // entities become NULL. The message id is copied into j here so the frame below can reuse
        // it.
        chatQueries.b.execute(-547626078,
                "UPDATE message SET deleted = 1, text = '', reactions = '', media = NULL, markup = NULL, entities = NULL WHERE id = ?",
                1, (kotlin.jvm.functions.Function1) new SyncedAtBinder(j = this.messageId, 4));
        chatQueries.E(-547626078, new RowMapper(13));
        // Argument order is chat id first, then message id.
        chatsync.sendFrame(new ClientFrame.Delete(this.chatId, j));
        return Unit.INSTANCE;
    }
}
