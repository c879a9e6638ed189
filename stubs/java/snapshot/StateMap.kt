/** Compose's SnapshotStateMap under the made-up name snapshot.StateMap. */
package snapshot

typealias StateMap = androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>
