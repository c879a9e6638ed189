package common

import java.util.UUID

/**
 * Client ids of queued messages (QueueMessageAction). The id only has to be unique: the server
 * echoes it in the Ack or Error frame that settles the outbox row. [kind] and the creation time lead
 * it so ids read in order of queueing; the random tail keeps two queued in one millisecond apart.
 * The first commit's app.util.IdGenerator.generate(3, 0L), ids.newLocalId(3, 0L) and
 * app.model.IdGenerator.next(3) (media placeholders) import it under those names.
 */
object ClientIds {
    @JvmStatic
    fun generate(kind: Int, now: Long): String = "$kind-$now-${UUID.randomUUID()}"

    /** An id of [kind] made now (VideoPrepareJob's IdGenerator.next). */
    @JvmStatic
    fun next(kind: Int): String = generate(kind, System.currentTimeMillis())
}
