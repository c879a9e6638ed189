/*
 * Enum with the constants CALL and SMS; its serializer is built lazily by SerializerFactory index
 * 7.
 */
package app.model;

import kotlinx.serialization.Serializable;
import kotlin.jvm.functions.Function0;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

@Serializable(with = CodeMethodSerializer.class)
public enum CodeMethod {
    CALL,

    SMS;

    public static final CodeMethodCompanion Companion = new CodeMethodCompanion();

    public static final Object serializerLazy;

    static {
        Function0 serializerFactory = new SerializerFactory(7);
        // With PUBLICATION mode, concurrent first reads may each run the factory, but only one
        // result is kept.
        serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, serializerFactory);
    }

    CodeMethod() {
    }
}
