/** Compose runtime's SnapshotStateList read (its current state record, c the list) under the obfuscated name g3.s that SaveEditedImageJob kind 1 calls; reads the real list. */
package g3

import androidx.compose.runtime.snapshots.SnapshotStateList

object s {
    /** The list's state as the current snapshot sees it. */
    class Record(@JvmField val c: List<Any?>)

    @JvmStatic fun f(list: SnapshotStateList<*>): Record = Record(list.toList())
}
