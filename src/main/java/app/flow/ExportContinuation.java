/*
 * Holds suspension state for Exporter.export. On resume, invokeSuspend stores the resumed value in
 * result and sets the top bit of state without touching its lower bits. It then re-enters
 * owner.export with this object and returns what export returns.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportContinuation extends ContinuationImpl {
    public Object result;
    public final Exporter owner;
    public int state;
    public Exporter exporter;
    public String arg1;
    public String arg2;
    public String arg3;
    public String arg4;
    public String arg5;
    public String arg6;
    public String arg7;
    public String arg8;
    public String arg9;

    public ExportContinuation(Exporter exporter, ContinuationImpl continuation) {
        super(continuation);
        this.owner = exporter;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.export(this);
    }
}
