/** Compose's SnapshotStateList under the made-up name snapshot.StateMap: the feed's ad cache (NativeAdPreloader.adCache), read by index. */
package snapshot

typealias StateMap = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
