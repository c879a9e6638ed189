/**
 * Compose foundation internals that TaskSuspendLambda's kinds 0 and 2 run, which Compose keeps
 * internal and which have no public counterpart: the default scrollable state's scroll (its busy
 * flag, scroll scope and mutex) and a priority-held session. Plain declarations with the members
 * called; only Compose's own bodies build them.
 */
package app.ui4

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.MutableState

class SessionManagerTask(val isBusy: MutableState<Boolean>, val scope: ScrollScope, val mutex: MutatorMutex)

abstract class SessionController {
    abstract suspend fun acquire(priority: MutatePriority)

    abstract fun isHeld(): Boolean

    abstract fun release()
}
