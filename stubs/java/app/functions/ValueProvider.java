package app.functions;

import kotlin.jvm.functions.Function0;

/**
 * kotlin.jvm.functions.Function0 under the made-up name the decompiled suppliers implement; raw, as
 * their compiled class is, so Java hands one to a `() -> Unit` parameter as it did before.
 */
@SuppressWarnings("rawtypes")
public interface ValueProvider extends Function0 {
}
