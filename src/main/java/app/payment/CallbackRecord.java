/*
 * Bundles an action callback, a weakly held reference, a serializable payload and an int kind into
 * one record whose fields are all final.
 */
package app.payment;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import callback.ActionCallback;

public final class CallbackRecord {

    public final int kind;
    public final ActionCallback callback;
    /**
     * Held weakly, so the referent can be collected; readers must check get() for null before
     * using it.
     */
    public final WeakReference context;
    public final Serializable data;

    public CallbackRecord(ActionCallback actionCallback, WeakReference weakReference, Serializable serializable, int i10) {
        this.kind = i10;
        this.callback = actionCallback;
        this.context = weakReference;
        this.data = serializable;
    }
}
