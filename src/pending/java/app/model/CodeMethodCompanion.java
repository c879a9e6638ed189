package app.model;

import app.lazy.LazyValue;

import kotlinx.serialization.KSerializer;

public final class CodeMethodCompanion
{
    public final KSerializer serializer() {
        // Returns the serializer held by CodeMethod.serializerLazy, which SerializerFactory(7)
        // builds.
        return (KSerializer) ((LazyValue) CodeMethod.serializerLazy).getValue();
    }
}
