/** CameraX internals (camera-core, camera-video and camera-view, internal or package-private there) under the made-up names encoder.ChatPairMapper's camera kinds use: plain declarations with the members called. */
package encoder

import java.util.concurrent.Executor

interface EncoderCallback {
    fun onEncodeError(error: EncodeError)
}

class EncodeError(val message: String?, val cause: Throwable?)

abstract class CodecEncoder {
    abstract val state: Int
    abstract val tag: String
    abstract val input: Any?
    abstract val stopRequired: Boolean
    abstract val codec: android.media.MediaCodec
    abstract var flushed: Boolean
    abstract fun releaseInternal()
    abstract fun reset()
    abstract fun setState(state: Int)
    abstract fun start()
    abstract fun pause()
}

abstract class SurfaceInput

abstract class CodecCallback {
    abstract val encoder: CodecEncoder
}

class CallbackTask(val callback: EncoderCallback, val kind: Int) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException("CameraX internal")
}

/** A state observable's observers (each with its executor) and its current state. */
abstract class ObserverRegistry {
    abstract val observers: MutableMap<Any?, Any?>
    abstract val currentState: Any?
}

class ObserverTask(val kind: Int, val observer: Any?, val state: Any?) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException("merged runnable body not in the tree")
}

/** A floating text toolbar (its view and action mode), its callback and session, and the action-mode callback it starts. */
abstract class FloatingToolbar {
    abstract val view: android.view.View
    abstract var actionMode: android.view.ActionMode?
}

interface ToolbarCallback

abstract class ToolbarSession {
    abstract fun close()
}

class ActionModeCallback(val callback: ToolbarCallback?) : android.view.ActionMode.Callback {
    override fun onCreateActionMode(mode: android.view.ActionMode?, menu: android.view.Menu?): Boolean = throw UnsupportedOperationException("Compose UI internal")
    override fun onPrepareActionMode(mode: android.view.ActionMode?, menu: android.view.Menu?): Boolean = throw UnsupportedOperationException("Compose UI internal")
    override fun onActionItemClicked(mode: android.view.ActionMode?, item: android.view.MenuItem?): Boolean = throw UnsupportedOperationException("Compose UI internal")
    override fun onDestroyActionMode(mode: android.view.ActionMode?): Unit = throw UnsupportedOperationException("Compose UI internal")
}
