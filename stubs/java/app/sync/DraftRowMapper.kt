/**
 * DataStore's implementation (androidx.datastore.core.DataStoreImpl) under the made-up name
 * app.sync.DraftRowMapper: its write, which the merged init-time updater DataStoreUpdater calls, and
 * its state flow, actor queue, read and update, which the merged StateCollector calls, are internal
 * to DataStore and have no public counterpart. A plain declaration with the members called.
 */
package app.sync

import kotlinx.coroutines.flow.StateFlow

abstract class DraftRowMapper {
    abstract suspend fun writeData(data: Any?)

    abstract val state: StateFlow<Any?>

    abstract val messageQueue: MessageQueue

    abstract suspend fun readAndInit()

    abstract suspend fun handleUpdate(message: ConnectionRequest)
}
