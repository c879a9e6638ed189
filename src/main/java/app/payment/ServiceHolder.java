/*
 * Holds a Context plus a Kotlin lazy value that ThunkFunction computes on first access.
 */
package app.payment;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceHolder {
    public final Context context;
    public final Lazy lazyValue;

    public ServiceHolder(Context context) {
        this.context = context;
        this.lazyValue = LazyKt.lazy(new ThunkFunction(0, this));
    }
}
