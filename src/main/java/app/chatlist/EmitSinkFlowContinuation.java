/*
 * On resume it stores the incoming value, sets label's highest bit while keeping the lower bits,
 * and re-enters emit on the held RowMappingCollector with null as the first argument.
 */
package app.chatlist;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame for resuming RowMappingCollector.emit after a suspension; the callee's result is returned
 * unwrapped.
 */
public final class EmitSinkFlowContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RowMappingCollector sink;
    public EmitSinkFlowContinuation(RowMappingCollector chatRecord, Continuation c) {
        super(c);
        this.sink = chatRecord;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.sink.emit(null, this);
    }
}
