/*
 * Packs four small jobs into one two-argument suspend lambda: id picks the job and flag supplies
 * its number. Calling it builds a fresh copy through create and runs that copy's invokeSuspend at
 * once, so the work is done before invoke returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.ui

import android.content.Context
import app.chat.ui.CameraController
import q1.a
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import r2.MutableState

class CleanupCoroutine(
    var callback: Any?,
    val flag: Long,
    x0: Continuation<Any?>?,
    val id: Int
) : SuspendLambda(2, x0), Function2<Any?, Continuation<*>, Any?> {

    constructor(flag: Long, x0: Continuation<Any?>?) : this(null, flag, x0, 1)

    constructor(flag: Long, controller: CameraController, x0: Continuation<Any?>?) : this(controller, flag, x0, 3)

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        var value = value
        // For id 1 the argument passed to invoke becomes the copy's callback; every other id
        // ignores it and keeps the stored callback.
        if (id != 1) {
            value = callback
        }
        return CleanupCoroutine(value, flag, completion as Continuation<Any?>, id) as Continuation<Unit>
    }

    override fun invoke(obj: Any?, completion: Continuation<*>): Any? {
        val cleanup =
            create(obj, completion) as CleanupCoroutine
        // No step here suspends, so the returned value is dropped and Unit is returned in its
        // place.
        cleanup.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows if the result holds a failure; invoke only ever passes a success.
        result.throwOnFailure()
        when (id) {
            0 -> {
                val holder = callback as MutableState<Any?>
                if (holder.value != null) {
                    holder.value = null
                }
                holder.value = s1.k(flag)
            }

            1 -> {
                val c = (callback as q1.i2_2).a
                c.c(
                    c.k,
                    flag,
                    1
                )
            }

            2 -> {
                t5.x_2(callback as Context).b.cancel(
                    null,
                    flag.toInt()
                )
            }

            else -> {
                // Only once at least a minute has passed: the recording stops at its one-minute limit
                if (flag >= 60000L) {
                    // Ids other than 0, 1 and 2 land here; the three-argument constructor pairs id
                    // 3 with a CameraController, and any other callback type fails at this cast.
                    val controller = callback as CameraController
                    controller.stopRecording()
                }
            }
        }
        return Unit
    }
}
