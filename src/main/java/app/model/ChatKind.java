/*
 * Enum of the three chat kinds, serialized through ChatKindSerializer; its serializer is built
 * lazily by SerializerFactory index 3.
 */
package app.model;

import kotlinx.serialization.Serializable;
import kotlin.jvm.functions.Function0;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

@Serializable(with = ChatKindSerializer.class)
public enum ChatKind {
    DIRECT,
    GROUP,
    CHANNEL;

    public static final ChatKindCompanion Companion = new ChatKindCompanion();
    public static final Object serializerLazy;

    static {
        Function0 serializerFactory = new SerializerFactory(3);
        // With PUBLICATION mode, concurrent first reads may each run the factory, but only one
        // result is stored and returned.
        serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, serializerFactory);
    }

    ChatKind() {
    }
}
