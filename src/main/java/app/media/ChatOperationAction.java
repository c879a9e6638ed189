/*
 * Runs one repository step on a chat inside a coroutine, with the step chosen by $$index at
 * construction. invoke builds a fresh copy through create and starts it by calling invokeSuspend
 * with Unit; invokeSuspend rethrows a failed result and then works through owner.app.repo without
 * suspending, so each call finishes in one pass. The chat, owner and index are fixed per instance
 * and carried into every fresh copy.
 */
package app.media;

import app.cache.sql.ChatQueries;
import app.cache.sql.RowMapper;
import app.cache.sql.LocalQuery;
import app.cache.sql.MessageRowFactory;
import data.Repository;
import dev.messenger.core.Chat;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * One class serves twelve operations on a chat, chosen by $$index from 0 to 11. Every index except
 * 6 stores the chat through upsertChat and returns Unit. Index 6 instead reports whether a stored row
 * exists for the chat's id.
 */
public final class ChatOperationAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Chat that every branch writes or looks up; the field is final, so each fresh copy made by
     * create works on the same object.
     */
    public final Chat $chat;
    /**
     * Selects the branch in create, invoke and invokeSuspend; values 0 to 10 each have their own
     * case and anything else falls to default.
     */
    public final int $$index;
    public final MainViewModel owner;

    /**
     * The 2 passed to super is the arity of this Function2 lambda: a scope plus a continuation.
     */
    public ChatOperationAction(MainViewModel $super, Chat $chat, Continuation $completion, int $i) {
        super(2, $completion);
        $$index = $i;
        owner = $super;
        this.$chat = $chat;
    }

    /**
     * Ignores value, the scope, and returns a new instance with the same owner and chat and the
     * caller's completion; any index above 10 or below 0 comes back as 11, so a copy of an
     * instance built with index 42 runs as index 11.
     */
    @Override
    public final Continuation create(Object value, Continuation<?> $completion) {
        Chat chat = $chat;
        switch ($$index) {
            case 0:
                return new ChatOperationAction(owner, chat, $completion, 0);
            case 1:
                return new ChatOperationAction(owner, chat, $completion, 1);
            case 2:
                return new ChatOperationAction(owner, chat, $completion, 2);
            case 3:
                return new ChatOperationAction(owner, chat, $completion, 3);
            case 4:
                return new ChatOperationAction(owner, chat, $completion, 4);
            case 5:
                return new ChatOperationAction(owner, chat, $completion, 5);
            case 6:
                return new ChatOperationAction(owner, chat, $completion, 6);
            case 7:
                return new ChatOperationAction(owner, chat, $completion, 7);
            case 8:
                return new ChatOperationAction(owner, chat, $completion, 8);
            case 9:
                return new ChatOperationAction(owner, chat, $completion, 9);
            case 10:
                return new ChatOperationAction(owner, chat, $completion, 10);
            default:
                return new ChatOperationAction(owner, chat, $completion, 11);
        }
    }

    /**
     * Always works on a fresh instance from create rather than on this one, then starts it with
     * Unit as the first resumed value; every branch here does the same thing.
     */
    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        switch ($$index) {
            case 0:
                return ((ChatOperationAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ChatOperationAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ChatOperationAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ChatOperationAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ChatOperationAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ChatOperationAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((ChatOperationAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((ChatOperationAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((ChatOperationAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((ChatOperationAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((ChatOperationAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ChatOperationAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * None of the branches suspends, so the value returned is the final result and never the
     * suspension marker.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        switch ($$index) {
            case 0:
                // throwOnFailure rethrows when $result is a failed Result, so the upsert never
                // runs after a failure; the Unit passed in by invoke goes through.
                ResultKt.throwOnFailure($result);
                this.owner.app.repo.upsertChat($chat);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure($result);
                this.owner.app.repo.upsertChat($chat);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure($result);
                this.owner.app.repo.upsertChat($chat);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure($result);
                this.owner.app.repo.upsertChat($chat);
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure($result);
                this.owner.app.repo.upsertChat($chat);
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure($result);
                this.owner.app.repo.upsertChat($chat);
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure($result);
                // The lookup uses only the chat's id; no other field of $chat plays a part in this
                // branch.
                Repository services = this.owner.app.repo;
                long chatId = $chat.getId();
                ChatQueries store = services.getQueries();
                Object factory = MessageRowFactory.FACTORY;
                // Returns true when the query yields a row and false when getResult gives null,
                // which is how this one branch returns a Boolean while the rest return Unit.
                return new LocalQuery(store, chatId, new RowMapper(14), 0).getResult() != null;
            case 7:
                ResultKt.throwOnFailure($result);
                this.owner.app.repo.upsertChat($chat);
                return Unit.INSTANCE;
            case 8:
                ResultKt.throwOnFailure($result);
                this.owner.app.repo.upsertChat($chat);
                return Unit.INSTANCE;
            case 9:
                ResultKt.throwOnFailure($result);
                this.owner.app.repo.upsertChat($chat);
                return Unit.INSTANCE;
            case 10:
                ResultKt.throwOnFailure($result);
                this.owner.app.repo.upsertChat($chat);
                return Unit.INSTANCE;
            // Default also catches any index outside 0 to 10, which then upserts just like index
            // 11.
            default:
                ResultKt.throwOnFailure($result);
                this.owner.app.repo.upsertChat($chat);
                return Unit.INSTANCE;
        }
    }
}
