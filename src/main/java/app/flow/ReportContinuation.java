/*
 * Resume point for FlowManager.report. invokeSuspend records the resumed value, sets the top bit
 * of state, and calls owner.report(null, false, this), so the original AppInfo and boolean
 * arguments are not passed again on resume.
 */
package app.flow;

import app.info.AppInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportContinuation extends ContinuationImpl {
    public FlowManager source;
    public final FlowManager owner;
    public AppInfo key;
    public Object result;
    public int state;
    public boolean flag;

    public ReportContinuation(FlowManager flowManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = flowManager;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.report(null, false, this);
    }
}
