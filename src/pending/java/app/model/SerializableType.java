package app.model;

import app.annotations.Serializable2;

import dev.messenger.core.ClientFrameSerializers;

@Serializable2
public interface SerializableType
{

    /**
     * Companion is the shared ClientFrameSerializers instance for this type.
     */
    ClientFrameSerializers Companion = ClientFrameSerializers.INSTANCE;
}
