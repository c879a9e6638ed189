/*
 * Serializable interface whose Companion field refers to the ClientFrameSerializers singleton.
 */
package app.model;

import kotlinx.serialization.Serializable;

import dev.messenger.core.ClientFrameSerializers;

@Serializable
public interface SerializableType
{

    ClientFrameSerializers Companion = ClientFrameSerializers.INSTANCE;
}
