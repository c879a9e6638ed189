/** A library internal (package k2) that keeps one running job and cancels the one before: a plain declaration with the member LifecycleCoroutineTask kind 4 reads. */
package k2

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

class AtomicJobHolder {
    val job = AtomicReference<Job?>(null)
}
