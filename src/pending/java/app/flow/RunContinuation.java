/*
 * Resume point for Runner.run. invokeSuspend records the resumed value, sets the top bit of state
 * and calls runner.run(null, this).
 */
package app.flow;

import app.ui2.Runner;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunContinuation extends ContinuationImpl {
    public Object result;
    public final Runner runner;
    public int state;

    public RunContinuation(Runner runner, ContinuationImpl continuation) {
        super(continuation);
        this.runner = runner;
    }

    public final Object invokeSuspend(Object obj) {
        Runner runner = this.runner;
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object outcome = runner.run(null, this);
        // The suspension marker is returned unwrapped so the caller still sees a suspension; any
        // other outcome is wrapped in a new hh.n_2.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new hh.n_2(outcome);
    }
}
