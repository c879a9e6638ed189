/*
 * Hand-builds the polymorphic serializer for sealed ClientFrame by passing SealedClassSerializer a
 * serial name, the base class and two parallel arrays: the subclasses and their generated
 * serializers. Each call returns a new instance.
 */
package dev.messenger.core

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * The arrays pair by index, so a new frame needs its class and its serializer at matching
 * positions; an unlisted frame fails to serialize.
 */
object ClientFrameSerializers {
    /** Polymorphic serializer over every concrete client frame. */
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<ClientFrame> = SealedClassSerializer<ClientFrame>(
        "dev.messenger.core.ClientFrame",
        ClientFrame::class,
        arrayOf(
            ClientFrame.Delete::class,
            ClientFrame.Edit::class,
            ClientFrame.Hello::class,
            ClientFrame.Press::class,
            ClientFrame.React::class,
            ClientFrame.Read::class,
            ClientFrame.Send::class,
            ClientFrame.Typing::class,
        ),
        arrayOf(
            ClientFrame.Delete.serializer(),
            ClientFrame.Edit.serializer(),
            ClientFrame.Hello.serializer(),
            ClientFrame.Press.serializer(),
            ClientFrame.React.serializer(),
            ClientFrame.Read.serializer(),
            ClientFrame.Send.serializer(),
            ClientFrame.Typing.serializer(),
        ),
    )
}
