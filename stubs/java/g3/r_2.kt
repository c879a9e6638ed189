/** Compose runtime's SnapshotStateList under its obfuscated name (package g3) the decompiled forms use. */
package g3

typealias r_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
