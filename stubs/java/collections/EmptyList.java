package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's empty list (kotlin.collections.EmptyList) under the made-up name collections.EmptyList. */
public final class EmptyList {
    private EmptyList() {}

    public static final List INSTANCE = CollectionsKt.emptyList();
}
