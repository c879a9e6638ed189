/*
 * Resume frame for aj.b0_2.O: it stores the incoming value, ORs the sign bit into label and calls
 * O again with 0L and this frame.
 */
package app.chatlist;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListCacheContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final aj.b0_2 request;
    public ListCacheContinuation(aj.b0_2 client, ContinuationImpl c) {
        super(c);
        this.request = client;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.request.O(0L, this);
    }
}
