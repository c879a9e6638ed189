package app.sync

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Kind 0 handles read and update messages for the parent;
 * any other kind sends a read request if no data is loaded yet
 * and then streams the data of the parent's state to a collector.
 */
class StateCollector(
    private val parent: DraftRowMapper,
    private val kind: Int
) {

    suspend fun collect(value: Any?) {
        when (kind) {
            0 -> {
                val message = value as FrameCalculation

                if (message is ReadRequest) {
                    // The state is read once per message, so a change made after this read is not
                    // seen here.
                    val currentState = parent.state.value as ChatRowMapper

                    // A DataReady state ignores the request because the data is already loaded.
                    if (currentState !is DataReady) {
                        if (currentState is ReadFailure) {
                            // only retry the read that failed for this request
                            if (currentState === message.lastState) {
                                parent.readAndInit()
                            }
                        } else if (currentState == Uninitialized) {
                            parent.readAndInit()
                        } else if (currentState is FinalFailure) {
                            // Any state not matched above is ignored.
                            throw IllegalStateException("Can't read in final state.")
                        }
                    }
                } else if (message is ConnectionRequest) {
                    parent.handleUpdate(message)
                }
            }

            else -> {
                val collector = value as FlowCollector<Any?>
                val currentState = parent.state.value as ChatRowMapper

                if (currentState !is DataReady) {
                    // The request carries the state seen here, and kind 0 compares it by identity
                    // to decide whether to retry.
                    parent.messageQueue.offer(ReadRequest(currentState))
                }

                parent.state.collect(
                    l1.z_2(
                        Ref.BooleanRef(),
                        MappingCollector(collector, 0),
                        androidx.lifecycle.r_2(currentState, null, 6)
                    )
                )
            }
        }
    }
}
