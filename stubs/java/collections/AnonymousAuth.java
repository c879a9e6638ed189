package collections;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Kotlin's empty map (its EmptyMap, private to the standard library) under the made-up name app.ui.MeasurePolicies passes as a layout's alignment lines. */
public final class AnonymousAuth {
    public static final Map INSTANCE = MapsKt.emptyMap();

    private AnonymousAuth() {}
}
