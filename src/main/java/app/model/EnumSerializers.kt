package app.model

import kotlinx.serialization.KSerializer

/**
 * The serialization plugin can't see the companions of the Java enums [ChatKind] and [CodeMethod], so without
 * these it would build plain serializers that write "DIRECT" instead of the wire names their companions give.
 */
@Suppress("UNCHECKED_CAST")
object ChatKindSerializer : KSerializer<ChatKind> by ChatKind.Companion.serializer() as KSerializer<ChatKind>

/** See [ChatKindSerializer]. */
@Suppress("UNCHECKED_CAST")
object CodeMethodSerializer : KSerializer<CodeMethod> by CodeMethod.Companion.serializer() as KSerializer<CodeMethod>
