/*
 * Stores the user carried by an AuthVerifyResponse through the app repository from within a
 * coroutine. All three $$index values run the same upsert, so the index only decides which value
 * create passes on to the copy; invoke copies through create and starts the copy with Unit.
 */
package app.media;

import kotlin.collections.CollectionsKt;
import dev.messenger.core.AuthVerifyResponse;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SendAuthResultAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AuthVerifyResponse $response;
    public final int $$index;
    public final MainViewModel owner;

    public SendAuthResultAction(MainViewModel $super, AuthVerifyResponse $authVerifyResponse, Continuation $completion, int $i) {
        super(2, $completion);
        $$index = $i;
        owner = $super;
        $response = $authVerifyResponse;
    }

    /**
     * New instance with the same owner and response and the caller's completion; any index other
     * than 0 or 1 becomes 2.
     */
    @Override
    public final Continuation create(Object value, Continuation<?> $completion) {
        AuthVerifyResponse authVerifyResponse = $response;
        switch ($$index) {
            case 0:
                return new SendAuthResultAction(owner, authVerifyResponse, $completion, 0);
            case 1:
                return new SendAuthResultAction(owner, authVerifyResponse, $completion, 1);
            default:
                return new SendAuthResultAction(owner, authVerifyResponse, $completion, 2);
        }
    }

    /**
     * Never resumes this instance; the fresh copy from create runs with Unit as its first resumed
     * value.
     */
    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        switch ($$index) {
            case 0:
                return ((SendAuthResultAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SendAuthResultAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SendAuthResultAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * throwOnFailure rethrows a failed $result before the write; no branch suspends, so Unit is
     * the final value.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        switch ($$index) {
            case 0:
                ResultKt.throwOnFailure($result);
                // listOf wraps the single user in a one-element list, the form upsertUsers takes.
                this.owner.app.getRepo().upsertUsers(CollectionsKt.listOf(this.$response.user));
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure($result);
                this.owner.app.getRepo().upsertUsers(CollectionsKt.listOf(this.$response.user));
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure($result);
                this.owner.app.getRepo().upsertUsers(CollectionsKt.listOf(this.$response.user));
                return Unit.INSTANCE;
        }
    }
}
