package messaging

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher

/** Stand-in: a library/SDK internal reached only by SuspendTask kinds the real library never runs; only the called members. */
interface MessagingLoader {
    val dispatcher: CoroutineDispatcher

    /** The device id provider's members that androidx.lifecycle.p0_2's kind 6 reads (the SDK's obfuscated kf.d_2). */
    val a: LocalIdSource
    val b: RemoteIdSource
    val e: Logger
    var f: String?
    val g: ri.c_2
    val h: kotlinx.coroutines.flow.FlowCollector<Any?>

    interface LocalIdSource {
        fun r(continuation: Continuation<Any?>): Any?
    }

    interface RemoteIdSource {
        fun a(continuation: Continuation<Any?>): Any?
    }

    interface Logger {
        fun e(message: String)
    }

    companion object {
        /** Generates an id. */
        @JvmStatic fun a(provider: MessagingLoader, continuation: Continuation<Any?>): Any? =
            throw UnsupportedOperationException("SDK internal")

        /** Saves [id]. */
        @JvmStatic fun b(provider: MessagingLoader, id: String, continuation: Continuation<Any?>): Any? =
            throw UnsupportedOperationException("SDK internal")
    }
}
