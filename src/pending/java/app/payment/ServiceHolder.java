package app.payment;

import android.content.Context;

import app.results.Dispatchers;
import app.results.Result;

public final class ServiceHolder {
    public final Context context;
    public final Dispatchers lazyValue;

    public ServiceHolder(Context context) {
        this.context = context;
        // Built lazily by a thunk bound to this holder, not in the constructor.
        this.lazyValue = Result.lazy(new ThunkFunction(0, this));
    }
}
