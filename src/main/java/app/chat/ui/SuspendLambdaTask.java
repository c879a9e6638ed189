/*
 * Runs SendUseCase.execute on a captured FocusRequester inside a Kotlin suspend lambda of arity
 * two. invoke calls create to build a fresh instance bound to the given receiver and continuation,
 * then runs invokeSuspend on it with Unit. invokeSuspend checks the incoming result, executes the
 * use case and catches any Throwable. There are five variant numbers, but every branch behaves the
 * same, and create maps every variant outside 0 to 3 onto 4.
 */
package app.chat.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import n3.SendUseCase;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SuspendLambdaTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the first invoke argument; each branch casts it to CoroutineScope but makes
     * no further use of it.
     */
    public Object receiver;
    /**
     * Selects a branch; every branch of invokeSuspend, create and invoke does the same work, so
     * the value only decides which copy runs and what create passes on.
     */
    public final int variant;
    public final FocusRequester useCase;

    /**
     * The 2 given to super is the lambda arity, matching the two-argument invoke.
     */
    public SuspendLambdaTask(FocusRequester sendUseCase, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.useCase = sendUseCase;
    }

    /**
     * Completes in one step: there is no suspension point, so the result is always Unit.INSTANCE
     * and never COROUTINE_SUSPENDED.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                // throwOnFailure rethrows if obj is a failed Result, so an error from the resuming
                // side surfaces before the use case runs.
                ResultKt.throwOnFailure(obj);
                FocusRequester sendUseCase = this.useCase;
                try {
                    // Any Throwable from execute, cancellation included, is caught.
                    SendUseCase.execute(sendUseCase);
                } catch (Throwable e) {
                    // createFailure wraps the exception, but the wrapper is discarded, so the
                    // error does not propagate and the branch still returns Unit.
                    ResultKt.createFailure(e);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineScope coroutineScope2 = (CoroutineScope) this.receiver;
                ResultKt.throwOnFailure(obj);
                FocusRequester sendUseCase2 = this.useCase;
                try {
                    SendUseCase.execute(sendUseCase2);
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineScope coroutineScope3 = (CoroutineScope) this.receiver;
                ResultKt.throwOnFailure(obj);
                FocusRequester sendUseCase3 = this.useCase;
                try {
                    SendUseCase.execute(sendUseCase3);
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineScope coroutineScope4 = (CoroutineScope) this.receiver;
                ResultKt.throwOnFailure(obj);
                FocusRequester sendUseCase4 = this.useCase;
                try {
                    SendUseCase.execute(sendUseCase4);
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope coroutineScope5 = (CoroutineScope) this.receiver;
                ResultKt.throwOnFailure(obj);
                FocusRequester sendUseCase5 = this.useCase;
                try {
                    SendUseCase.execute(sendUseCase5);
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Returns a new instance rather than reusing this one, carrying the same FocusRequester, the
     * caller's continuation and obj as receiver. Variants 0 to 3 are kept and any other becomes 4;
     * for example, 7 becomes 4.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                SuspendLambdaTask suspendLambdaTask = new SuspendLambdaTask(this.useCase, continuation, 0);
                suspendLambdaTask.receiver = obj;
                return suspendLambdaTask;
            case 1:
                SuspendLambdaTask suspendLambdaTask2 = new SuspendLambdaTask(this.useCase, continuation, 1);
                suspendLambdaTask2.receiver = obj;
                return suspendLambdaTask2;
            case 2:
                SuspendLambdaTask suspendLambdaTask3 = new SuspendLambdaTask(this.useCase, continuation, 2);
                suspendLambdaTask3.receiver = obj;
                return suspendLambdaTask3;
            case 3:
                SuspendLambdaTask suspendLambdaTask4 = new SuspendLambdaTask(this.useCase, continuation, 3);
                suspendLambdaTask4.receiver = obj;
                return suspendLambdaTask4;
            default:
                SuspendLambdaTask suspendLambdaTask5 = new SuspendLambdaTask(this.useCase, continuation, 4);
                suspendLambdaTask5.receiver = obj;
                return suspendLambdaTask5;
        }
    }

    /**
     * Example: on a variant 2 task, invoke(scope, cont) casts both arguments and creates a variant
     * 2 copy whose receiver is scope. It runs that copy's body with Unit and returns Unit. A first
     * argument that is not a CoroutineScope throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                SuspendLambdaTask suspendLambdaTask = (SuspendLambdaTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                suspendLambdaTask.invokeSuspend(unit);
                return unit;
            case 1:
                SuspendLambdaTask suspendLambdaTask2 = (SuspendLambdaTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                suspendLambdaTask2.invokeSuspend(unit2);
                return unit2;
            case 2:
                SuspendLambdaTask suspendLambdaTask3 = (SuspendLambdaTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                suspendLambdaTask3.invokeSuspend(unit3);
                return unit3;
            case 3:
                SuspendLambdaTask suspendLambdaTask4 = (SuspendLambdaTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                suspendLambdaTask4.invokeSuspend(unit4);
                return unit4;
            default:
                SuspendLambdaTask suspendLambdaTask5 = (SuspendLambdaTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                suspendLambdaTask5.invokeSuspend(unit5);
                return unit5;
        }
    }
}
