package app.model;

import app.annotations.Serializable2;
import app.functions.Function0;
import app.lazy.LazyMode;
import app.lazy.Result;

@Serializable2
public enum CodeMethod {
    CALL,

    SMS;

    public static final CodeMethodCompanion Companion = new CodeMethodCompanion();

    public static final Object serializerLazy;

    static {
        Function0 serializerFactory = new SerializerFactory(7);
        serializerLazy = Result.createLazy(LazyMode.PUBLICATION, serializerFactory);
    }

    CodeMethod() {
    }
}
