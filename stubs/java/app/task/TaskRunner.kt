/**
 * Plain declarations of the task runner PaymentExtrasRequest's other kinds hand a task to (the
 * library it belongs to is not served by any registry, and the tree shows nothing of what it does);
 * no pay client is created here, so nothing reaches it.
 */
package app.task

import app.state.StateHolder

class TaskConfig

class TaskRunner {
    @Suppress("UNUSED_PARAMETER")
    fun run(task: () -> Unit, config: TaskConfig, state: StateHolder<*>): Unit =
        throw UnsupportedOperationException("task runner internal")
}
