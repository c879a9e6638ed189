/*
 * Resume frame for MappingCollector.emit: it saves the value it is resumed with, sets label's sign
 * bit and calls emit again on the same collector, passing null and this frame.
 */
package app.chatlist;

import app.sync.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitStatsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MappingCollector collector;
    public EmitStatsContinuation(MappingCollector mappingCollector, Continuation c) {
        super(c);
        this.collector = mappingCollector;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
