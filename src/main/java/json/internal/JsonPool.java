/*
 * Reads the kotlinx.serialization.json.pool.size system property once, at class load, as an int.
 */
package json.internal;

import kotlin.text.StringsKt;

import kotlin.Result.Failure;
import kotlin.ResultKt;

public abstract class JsonPool {
    public static final int poolSize;

    static {
        Object result;
        Object obj = null;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            result = property != null ? StringsKt.toIntOrNull(property) : null;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        if (!(result instanceof Failure)) {
            obj = result;
        }
        Integer num = (Integer) obj;
        // A missing or non-numeric value, or any Throwable while reading it, leaves obj null, so
        // poolSize falls back to 2097152.
        poolSize = num != null ? num.intValue() : 2097152;
    }
}
