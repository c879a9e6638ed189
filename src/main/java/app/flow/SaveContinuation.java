/*
 * Resume point for FlowManager.save. invokeSuspend stores the resumed value in result and sets the
 * top bit of state without changing its lower bits. It then calls owner.save with this
 * continuation and returns its result.
 */
package app.flow;

import app.info.AppInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public Object third;
    public final FlowManager owner;
    public AppInfo key;
    public Object result;
    public int state;

    public SaveContinuation(FlowManager flowManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = flowManager;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.save(this);
    }
}
