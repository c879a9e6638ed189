/**
 * Compose runtime's ParcelableSnapshotMutableIntState and ParcelableSnapshotMutableLongState (what
 * mutableIntStateOf and mutableLongStateOf make; package-private, so Java can't construct them)
 * under the made-up names the decompiled Java constructs: each is the real snapshot state inside.
 */
package compose

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf

class IntState(value: Int) : MutableIntState by mutableIntStateOf(value)

class TimeSink(value: Long) : MutableLongState by mutableLongStateOf(value) {
    /** TaskSuspendLambda kind 18 pushes the current time here. */
    fun update(time: Long) {
        longValue = time
    }
}
