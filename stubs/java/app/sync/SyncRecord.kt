/** DataStore's CorruptionException under the made-up name app.sync.SyncRecord (what a corruption handler is given). */
package app.sync

typealias SyncRecord = androidx.datastore.core.CorruptionException
