/*
 * Resume point for FlowManager.load. invokeSuspend saves the resumed value in result, sets the top
 * bit of state, and then calls owner.load with this continuation and returns its result.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public FlowManager source;
    public final FlowManager owner;
    public Object result;
    public int state;

    public LoadContinuation(FlowManager flowManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = flowManager;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
