package app.model;

import app.annotations.Serializable2;
import app.functions.Function0;
import app.lazy.LazyMode;
import app.lazy.Result;

@Serializable2
public enum ChatKind {
    DIRECT,
    GROUP,
    CHANNEL;

    public static final ChatKindCompanion Companion = new ChatKindCompanion();
    public static final Object serializerLazy;

    static {
        Function0 serializerFactory = new SerializerFactory(3);
        // The serializer is built on first use rather than when the class loads.
        serializerLazy = Result.createLazy(LazyMode.PUBLICATION, serializerFactory);
    }

    ChatKind() {
    }
}
