/**
 * CameraX encoder internals (internal to camera-video) under the made-up names app.core2.MultiTypeHolder
 * uses: the encoder configs and info lookup, an encoder task's pending futures and error report, and
 * the tagged runnables and future resolver its observer kinds hand on (their bodies are not in the
 * tree). Plain declarations with the members called.
 */
package encoder

import androidx.concurrent.futures.CallbackToFutureAdapter

object EncoderConfigs {
    fun fromSettings(settings: Any): Any = throw UnsupportedOperationException("CameraX internal")
}

class EncoderInfoException : Exception()

abstract class VideoEncoderInfo {
    abstract val supportedBitrates: android.util.Range<Int>
}

abstract class PendingTask

abstract class EncoderTask {
    abstract val encoder: Encoder

    abstract class Encoder {
        abstract val pendingFutures: MutableCollection<Any?>
        abstract fun handleError(message: String?, cause: Throwable, code: Int)
    }
}

class PairRunnable(val owner: Any?, val previous: Any?, val next: Any?, val kind: Int) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException("merged runnable body not in the tree")
}

class TaggedRunnable(val kind: Int, val owner: Any?, val target: Any?) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException("merged runnable body not in the tree")
}

class TaggedResolver(val kind: Int, val owner: Any?) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? =
        throw UnsupportedOperationException("merged resolver body not in the tree")
}
