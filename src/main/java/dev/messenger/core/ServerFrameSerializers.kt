/*
 * Hand-builds the polymorphic serializer for sealed ServerFrame by passing SealedClassSerializer a
 * serial name, the base class and two parallel arrays of the thirteen subclasses and their
 * generated serializers. Encoding finds the entry by a value's runtime class, and decoding finds
 * it by the subclass serial name read from the input.
 */
package dev.messenger.core

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * The arrays pair by index and must stay equal in length, so a new frame needs its class and its
 * serializer added at matching positions; an unlisted frame fails to serialize.
 */
object ServerFrameSerializers {
    /** Polymorphic serializer over every concrete server frame. */
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<ServerFrame> = SealedClassSerializer<ServerFrame>(
        "dev.messenger.core.ServerFrame",
        ServerFrame::class,
        arrayOf(
            ServerFrame.Ack::class,
            ServerFrame.Backlog::class,
            ServerFrame.ChatRemoved::class,
            ServerFrame.ChatUpdate::class,
            ServerFrame.Error::class,
            ServerFrame.NewMessage::class,
            ServerFrame.Notice::class,
            ServerFrame.Presence::class,
            ServerFrame.Reactions::class,
            ServerFrame.Read::class,
            ServerFrame.Typing::class,
            ServerFrame.Updated::class,
            ServerFrame.Welcome::class,
        ),
        arrayOf(
            ServerFrame.Ack.serializer(),
            ServerFrame.Backlog.serializer(),
            ServerFrame.ChatRemoved.serializer(),
            ServerFrame.ChatUpdate.serializer(),
            ServerFrame.Error.serializer(),
            ServerFrame.NewMessage.serializer(),
            ServerFrame.Notice.serializer(),
            ServerFrame.Presence.serializer(),
            ServerFrame.Reactions.serializer(),
            ServerFrame.Read.serializer(),
            ServerFrame.Typing.serializer(),
            ServerFrame.Updated.serializer(),
            ServerFrame.Welcome.serializer(),
        ),
    )
}
