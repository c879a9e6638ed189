/*
 * Resume frame for RowFlow.collect: it saves the value it is resumed with, sets the sign bit of
 * label while keeping its lower bits, and calls collect again with null and this frame.
 */
package app.chatlist;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryCollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RowFlow repo;
    public RetryCollectContinuation(RowFlow rowFlow, Continuation c) {
        super(c);
        this.repo = rowFlow;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repo.collect(null, this);
    }
}
