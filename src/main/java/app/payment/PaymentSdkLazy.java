/*
 * Wraps the given Context in a Kotlin lazy value, computed at most once on first access using
 * Kotlin's default synchronized mode.
 */
package app.payment;

import android.content.Context;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class PaymentSdkLazy {
    public final Lazy lazyContext;

    public PaymentSdkLazy(Context context) {
        lazyContext = LazyKt.lazy(new ContextLambda(context, 2));
    }
}
