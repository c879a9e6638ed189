package aj;

import kotlin.coroutines.Continuation;

/**
 * A client class none of whose bodies the tree holds: only the frames of its suspend methods
 * (app.chatlist's *Continuation) are there. A plain declaration with the methods those frames resume.
 */
public abstract class b0_2 {
    public abstract Object C(long id, Continuation<Object> c);
    public abstract Object D(long id, Continuation<Object> c);
    public abstract Object O(long id, Continuation<Object> c);
    public abstract Object Q(long first, long second, Continuation<Object> c);
    public abstract Object R(long id, Continuation<Object> c);
    public abstract Object T(Continuation<Object> c);
    public abstract Object V(Continuation<Object> c);
    public abstract Object X(Object value, Continuation<Object> c);
    public abstract Object Y(Object value, Continuation<Object> c);
    public abstract Object a0(Object value, Continuation<Object> c);
    public abstract Object d0(long first, long second, boolean flag, Continuation<Object> c);
    public abstract Object e0(long id, boolean flag, Continuation<Object> c);
    public abstract Object q(long id, Object value, Continuation<Object> c);
    public abstract Object q0(long id, Continuation<Object> c);
    public abstract Object s(Continuation<Object> c);
}
