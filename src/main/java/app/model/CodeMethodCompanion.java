/*
 * Returns CodeMethod's serializer by reading its lazy holder, so the first call builds it.
 */
package app.model;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class CodeMethodCompanion
{
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) CodeMethod.serializerLazy).getValue();
    }
}
