/**
 * Compose runtime internals with no public counterpart that app.ui.LambdaAdapter kinds 11, 18, 20,
 * 25, 26 and 27 reach (the recomposer's private state and lock, a composition's read recording,
 * the single-subscription snapshot-flow manager, the runtime's check failure): plain declarations
 * with the members called. The effect scope and the recomposer's states are Compose's own.
 */
package runtime

import kotlinx.coroutines.Job
import scatter.ObjectSet

typealias EffectScope = androidx.compose.runtime.DisposableEffectScope
typealias RecomposerState = androidx.compose.runtime.Recomposer.State

/** The handle kind as app.ui.LambdaAdapter kind 0 names it (runtime.Cursor, foundation's Handle). */
typealias Handle = Cursor

fun interface ObservingComposition {
    fun recordRead(value: Any?)
}

abstract class RecomposerCore {
    @JvmField val stateLock: Any = Any()
    @JvmField var runnerJob: Job? = null
    @JvmField var workContinuation: Any? = null
    @JvmField var closeCause: Throwable? = null
    abstract val stateFlow: RecomposerStateFlow
}

/** The recomposer's state flow, set from an expected state (null: any) to a new one. */
fun interface RecomposerStateFlow {
    fun updateState(expected: RecomposerState?, state: RecomposerState)
}

abstract class SnapshotFlowManager {
    @JvmField var channel: Any? = null
    @JvmField var workingWatchSet: ObjectSet? = null
    @JvmField var workingSoleWatchedObject: Any? = null
}

object RuntimeChecks {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
}
