/*
 * Updates the muted and archived flags of one chat row from within a coroutine, where a null flag
 * leaves that column unchanged. invoke copies through create and runs the copy with Unit;
 * invokeSuspend converts the flags, executes one UPDATE on the driver and then calls store.E with
 * the same identifier before returning the statement's QueryResult.
 */
package app.media;

import app.cash.sqldelight.db.QueryResult;
import app.cache.sql.CanvasFunction;
import app.cache.sql.ChatQueries;
import app.ui3.ChangeListener;
import app.cash.sqldelight.db.SqlDriver;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateChatFlagsAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Boolean $archived;
    public final long $chatId;
    public final Boolean $muted;
    public final MainViewModel owner;

    public UpdateChatFlagsAction(MainViewModel $super, long $chatId, Boolean $muted, Boolean $archived, Continuation $completion) {
        super(2, $completion);
        owner = $super;
        this.$chatId = $chatId;
        this.$muted = $muted;
        this.$archived = $archived;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> $completion) {
        Boolean muted = $muted;
        Boolean archived = $archived;
        return new UpdateChatFlagsAction(owner, $chatId, muted, archived, $completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((UpdateChatFlagsAction) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Long mutedValue;
        Long archivedValue;
        QueryResult executed;
        ResultKt.throwOnFailure($result);
        ChatQueries store = owner.app.repo.getQueries();
        long chatId = $chatId;
        Boolean muted = $muted;
        // A nullable Boolean maps to 1L, 0L or null; null has to stay null so that coalesce keeps
        // the stored value.
        if (muted != null) {
            mutedValue = Long.valueOf(muted.booleanValue() ? 1L : 0L);
        } else {
            mutedValue = null;
        }
        Boolean archived = $archived;
        if (archived != null) {
            archivedValue = Long.valueOf(archived.booleanValue() ? 1L : 0L);
        } else {
            archivedValue = null;
        }
        // With muted true, archived null and chatId 7 the binds are 1, null, 7, which sets muted
        // to 1 and leaves archived as it was; 3 is the parameter count.
        executed = ((SqlDriver) store.b).execute(10170603, "UPDATE chat SET muted = coalesce(?, muted), archived = coalesce(?, archived) WHERE id = ?", 3, new CanvasFunction(mutedValue, archivedValue, chatId, 0));
        // Uses the same identifier as the execute call just before it.
        store.E(10170603, new ChangeListener(25));
        return executed;
    }
}
