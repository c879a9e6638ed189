/** Compose's SnapshotMutableState under the obfuscated name app.ui.SwitchFunction kind 17 requires; e() its policy. */
package g3

typealias o_2 = androidx.compose.runtime.snapshots.SnapshotMutableState<*>

fun androidx.compose.runtime.snapshots.SnapshotMutableState<*>.e(): androidx.compose.runtime.SnapshotMutationPolicy<*> = policy
