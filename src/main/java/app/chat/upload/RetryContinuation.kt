/*
 * Holds the locals of ChatInputOverlay.performScroll between suspensions and calls that function
 * again when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.chat.upload

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.t_2
import kotlin.jvm.internal.w_2

/**
 * Continuation that resumes [ChatInputOverlay.performScroll] with its saved locals.
 */
class RetryContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var host: ChatInputOverlay? = null
    var refA: w_2? = null
    var refB: t_2? = null
    var repository: VideoPickViewModel? = null
    var refC: w_2? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label while keeping its lower bits, then passes this object as the
        // continuation, with null and zero for the other arguments.
        label = label or Int.MIN_VALUE
        return ChatInputOverlay.performScroll(null, null, null, null, null, 0L, this)
    }
}
