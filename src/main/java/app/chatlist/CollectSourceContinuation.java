/*
 * Resume frame for li.j_2.b: it records the resumed value in result, sets the sign bit of label
 * and re-enters b with null and this frame.
 */
package app.chatlist;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectSourceContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final li.j_2 source;
    public CollectSourceContinuation(li.j_2 sourceFlow, Continuation c) {
        super(c);
        this.source = sourceFlow;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.b(null, this);
    }
}
