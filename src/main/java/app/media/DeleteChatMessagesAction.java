/*
 * Runs one database step keyed by a chat id inside a coroutine, with $$index from 0 to 4 picking
 * it: clear the chat's message rows, call deleteChat (index 1 and the default), read a string
 * value, or test whether a row exists. invoke makes a fresh copy via create and starts it with
 * Unit; invokeSuspend rethrows a failed result, then works on the queries from owner.app.repo
 * without suspending.
 */
package app.media;

import app.cash.sqldelight.db.QueryResult;
import app.cache.sql.ChatQueries;
import app.cache.sql.RowMapper;
import app.cache.sql.LocalQuery;
import app.cache.sql.MessageRowFactory;
import app.ui.SyncedAtBinder;
import app.cash.sqldelight.db.SqlDriver;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteChatMessagesAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final long $chatId;
    public final int $$index;
    public final MainViewModel owner;

    public DeleteChatMessagesAction(MainViewModel $super, long $chatId, Continuation $completion, int $i) {
        super(2, $completion);
        $$index = $i;
        owner = $super;
        this.$chatId = $chatId;
    }

    /**
     * Copies owner and chatId into a new instance bound to the given completion; any index outside
     * 0 to 3 becomes 4.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation<?> $completion) {
        long chatId = $chatId;
        switch ($$index) {
            case 0:
                return new DeleteChatMessagesAction(owner, chatId, $completion, 0);
            case 1:
                return new DeleteChatMessagesAction(owner, chatId, $completion, 1);
            case 2:
                return new DeleteChatMessagesAction(owner, chatId, $completion, 2);
            case 3:
                return new DeleteChatMessagesAction(owner, chatId, $completion, 3);
            default:
                return new DeleteChatMessagesAction(owner, chatId, $completion, 4);
        }
    }

    /**
     * Each call runs on its own fresh instance from create, so invoke never resumes this object
     * directly.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        switch ($$index) {
            case 0:
                return ((DeleteChatMessagesAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((DeleteChatMessagesAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((DeleteChatMessagesAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((DeleteChatMessagesAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DeleteChatMessagesAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        // Read once here; branches 2 and 3 read $chatId again, which gives the same value because
        // the field is final.
        long chatId = $chatId;
        switch ($$index) {
            case 0:
                ResultKt.throwOnFailure($result);
                ChatQueries store = this.owner.app.repo.getQueries();
                // Runs the raw statement on the driver with a parameter count of 1, matching its
                // single ?, and keeps the QueryResult to return after the follow-up call.
                QueryResult deleted = ((SqlDriver) store.b).execute(1157688940, "DELETE FROM message WHERE chat_id = ?", 1, (kotlin.jvm.functions.Function1) new SyncedAtBinder(chatId, 11));
                // Passes the same identifier as the execute call above, together with a RowMapper,
                // once the delete has run.
                store.E(1157688940, new RowMapper(23));
                return deleted;
            case 1:
                ResultKt.throwOnFailure($result);
                // Same call as the default branch, so index 1 and index 4 behave alike.
                return this.owner.app.repo.getQueries().deleteChat(chatId);
            case 2:
                ResultKt.throwOnFailure($result);
                ChatQueries queries = this.owner.app.repo.getQueries();
                RowMapper mapper = new RowMapper(22);
                long id = $chatId;
                String str = (String) new LocalQuery(queries, id, mapper, 2).getResult();
                // A missing value comes back as the empty string, so callers of this branch never
                // receive null.
                return str == null ? "" : str;
            case 3:
                ResultKt.throwOnFailure($result);
                ChatQueries chatQueries = this.owner.app.repo.getQueries();
                Object factory = MessageRowFactory.FACTORY;
                RowMapper listener = new RowMapper(14);
                long lookupId = $chatId;
                // True when the lookup yields a row, false when getResult returns null.
                return new LocalQuery(chatQueries, lookupId, listener, 0).getResult() != null;
            default:
                ResultKt.throwOnFailure($result);
                return this.owner.app.repo.getQueries().deleteChat(chatId);
        }
    }
}
