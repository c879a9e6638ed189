/*
 * Resume point for FlowManager.step. invokeSuspend stores the resumed value in result, sets the
 * top bit of state, and calls owner.step with this continuation, returning what step returns.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public ri.c_2 next;
    public final FlowManager owner;
    public Object step;
    public Object result;
    public int state;

    public StepContinuation(FlowManager flowManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = flowManager;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.step(this);
    }
}
