package hh;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

/**
 * kotlin.ResultKt and kotlin.LazyKt, merged under the obfuscated facade name hh.a_2; each member
 * hands on to the real function (the Result ones are published to compiled code, not to Kotlin source).
 */
public final class a_2 {
    private a_2() {}

    /** ResultKt.throwOnFailure: rethrows the exception a failed continuation result holds. */
    public static void f(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** ResultKt.createFailure: the value of a failed Result. */
    public static Object b(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static <T> Lazy<T> c(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static <T> Lazy<T> d(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
