/**
 * DataStore's internal state (androidx.datastore.core.State: not yet read, data, read failed,
 * final), which DataStore keeps internal and which has no public counterpart. The merged DataStore
 * bodies in app.sync (FinalFailure, the final state) extend it; a plain declaration with nothing
 * called on it.
 */
package app.sync

abstract class ChatRowMapper
