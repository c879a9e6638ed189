/** A pointer-input node's event task (a Compose UI internal suspend lambda) under the made-up name app.payment.DispatchLambda2 kind 6 launches: a plain declaration. */
package tasks

import kotlinx.coroutines.CoroutineScope

class NodeTask(val node: Any?, val event: Any?, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = throw UnsupportedOperationException("Compose UI internal")
}
