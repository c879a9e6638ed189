package reactive

import kotlin.jvm.internal.Ref

import core.Scheduler
import tasks.DispatchTask

/** Schedules delivery of [value] to the given emitter after [delayMillis] and keeps the resulting disposable. */
public class ScheduleDelayedAction(
    private val resultHolder: Ref.ObjectRef<Any?>,
    private val scheduler: Scheduler,
    private val delayMillis: Long,
    private val value: Any?,
) : (Any?) -> Unit {

    override fun invoke(emitter: Any?) {
        // The returned disposable is kept in the holder so the pending delivery can be cancelled
        // before delayMillis elapses.
        resultHolder.element = scheduler.scheduleDelayed(
            delayMillis,
            DispatchTask(
                26,
                emitter as CallbackEmitter,
                value,
            ),
        )
    }
}
