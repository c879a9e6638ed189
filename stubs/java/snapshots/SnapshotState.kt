/** Compose runtime's StateObject (a snapshot state) under the made-up name snapshots.SnapshotState. */
package snapshots

typealias SnapshotState = androidx.compose.runtime.snapshots.StateObject
