/**
 * DataStore's internal states and read message (androidx.datastore.core.Data, ReadException,
 * UnInitialized, Message.Read), which DataStore keeps internal and which have no public
 * counterpart. The merged DataStore bodies StateCollector and MappingCollector kind 0 test and
 * unwrap them; plain declarations with the members called.
 */
package app.sync

/** The state that holds the data read. */
class DataReady(val value: Any?) : ChatRowMapper()

/** The state of a read that failed; the next read request retries it. */
class ReadFailure(val exception: Throwable) : ChatRowMapper()

/** The state before the first read. */
object Uninitialized : ChatRowMapper()

/** The read message; [lastState] is the state its sender saw. */
class ReadRequest(val lastState: ChatRowMapper) : FrameCalculation()

/** DataStore's actor (SimpleActor) under the member StateCollector calls. */
interface MessageQueue {
    fun offer(message: FrameCalculation)
}
