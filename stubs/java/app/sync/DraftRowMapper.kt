/**
 * DataStore's implementation (androidx.datastore.core.DataStoreImpl) under the made-up name
 * app.sync.DraftRowMapper: its write, which the merged init-time updater DataStoreUpdater calls, is
 * internal to DataStore and has no public counterpart. A plain declaration with the member called.
 */
package app.sync

abstract class DraftRowMapper {
    abstract suspend fun writeData(data: Any?)
}
