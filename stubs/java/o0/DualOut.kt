/** CameraX and Compose runtime internals (package o0) the merged bodies of app.api.ApiClient use. */
package o0

import android.graphics.Rect
import androidx.camera.core.impl.utils.futures.FutureCallback
import kotlinx.coroutines.DisposableHandle

/** A dual output config: a and b the primary and secondary out configs. */
abstract class a_2 {
    abstract val a: OutConfig
    abstract val b: OutConfig

    /** c format, d crop rect, f rotation, g mirroring. */
    abstract class OutConfig {
        abstract val c: Int
        abstract val d: Rect
        abstract val f: Int
        abstract val g: Boolean
    }
}

/** Either an awaiter's handle (dispose runs the removal) or the callback of a linked surface output. */
class f_2 : DisposableHandle, FutureCallback<Any?> {
    private val onDispose: (() -> Unit)?

    constructor(onDispose: () -> Unit) {
        this.onDispose = onDispose
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, owner: Any?, output: Any?) {
        onDispose = null
    }

    override fun dispose() {
        onDispose?.invoke()
    }

    override fun onSuccess(result: Any?): Unit = throw UnsupportedOperationException("CameraX internal")

    override fun onFailure(t: Throwable): Unit = throw UnsupportedOperationException("CameraX internal")

    /**
     * The same name also stands for Compose text's typeface result cache, which app.media.MultiLambda
     * kind 21 updates (only the library builds that kind): d its lock, e its results.
     */
    val d: Any? get() = throw UnsupportedOperationException("Compose text internal")
    val e: Any? get() = throw UnsupportedOperationException("Compose text internal")
}
