package app.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Closes an input (ActionDispatcher variant 9): what was picked into [items] is dropped and both
 * states are cleared. Nothing in the tree builds that variant; its three arguments are all the tree
 * shows of it.
 */
fun dismissInput(items: SnapshotStateList<Any?>, first: MutableState<Any?>, second: MutableState<Any?>) {
    items.clear()
    first.value = null
    second.value = null
}
