package app.payment;

import android.content.Context;
import lazies.Dispatchers;
import lazies.Result;

public final class PaymentSdkLazy {
    public final Dispatchers lazyContext;

    public PaymentSdkLazy(Context context) {
        // The Context is captured by the lambda given to Result.lazy, so this holder keeps it
        // reachable.
        lazyContext = Result.lazy(new ContextLambda(context, 2));
    }
}
