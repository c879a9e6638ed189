/*
 * Applies one of two actions to a pending outgoing row identified by client id. Mode 0 deletes the
 * row. Any other mode clears the row's failed flag and error, then calls
 * ChatSyncClient.resendPending. Both run synchronously on the repository's queries, and invoke
 * always returns Unit.
 */
package app.chatlist;

import app.cache.sql.ChatQueries;
import app.cache.sql.RowMapper;
import app.ui4.RichTextAction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClientStatusAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Mode 0 deletes and every other value retries; create turns any non-zero mode into 1, which
     * behaves the same way.
     */
    public final int mode;
    public final ChatSyncClient repo;
    public final String clientId;

    public ClientStatusAction(ChatSyncClient chatsync, String str, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.repo = chatsync;
        this.clientId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new ClientStatusAction(this.repo, this.clientId, continuation, 0);
            default:
                return new ClientStatusAction(this.repo, this.clientId, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                ClientStatusAction clientStatusAction = (ClientStatusAction) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                // The body's return value is discarded, so callers always receive Unit.
                clientStatusAction.invokeSuspend(unit);
                return unit;
            default:
                ClientStatusAction clientStatusAction2 = (ClientStatusAction) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                clientStatusAction2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.mode;
        String str = this.clientId;
        ChatSyncClient chatsync = this.repo;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(obj);
                ((ChatQueries) chatsync.repository.getQueries()).deletePendingByClientId(str);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                ChatQueries chatQueries = (ChatQueries) chatsync.repository.getQueries();
                // Runs before resendPending so the row is no longer marked failed when resending
                // starts. The 1 matches the single "?" placeholder, and the binder is built from
                // clientId.
                chatQueries.b.execute(2092658413, "UPDATE pending SET failed = 0, error = NULL WHERE client_id = ?",
                        1, (kotlin.jvm.functions.Function1) new RichTextAction(str, 5));
                chatQueries.E(2092658413, new RowMapper(3));
                // Called after the update on every retry, not only when a row matched.
                chatsync.resendPending();
                return Unit.INSTANCE;
        }
    }
}
