/**
 * Compose foundation's mutator-mutex internals (a running mutation, the lock's slot and mutex, the
 * interruption) and the value animation BackgroundTask kinds 1 and 2 take, which Compose keeps
 * internal; plain declarations with the members called. The priority is Compose's own.
 */
package animation

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

typealias MutationPriority = androidx.compose.foundation.MutatePriority

class Mutation(val job: Job)

class MutationLock {
    val currentMutation = AtomicReference<Mutation?>(null)
    val mutex = Mutex()
}

class InterruptedMutationException(message: String) : CancellationException(message)

class ValueAnimation
