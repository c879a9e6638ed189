/*
 * Resume frame for li.n_2.b: it stores the value it is resumed with, ORs Integer.MIN_VALUE into
 * label and calls b again, passing null and this frame.
 */
package app.chatlist;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectFlowContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final li.n_2 flow;
    public CollectFlowContinuation(li.n_2 flowReader, Continuation c) {
        super(c);
        this.flow = flowReader;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.b(null, this);
    }
}
