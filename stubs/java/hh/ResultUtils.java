package hh;

/** kotlin.Result.exceptionOrNull over a raw (unboxed) result, under the made-up facade name the decompiled Java calls. */
public final class ResultUtils {
    private ResultUtils() {}

    public static Throwable exceptionOrNull(Object result) {
        return ResultAliasesKt.a(kotlin.Result.Companion, result);
    }
}
