/** CameraX's LifecycleCamera, its repository key and observer: internals of the LifecycleCameraRepository body merged into app.api.ApiClient. */
package s0

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** A camera bound to an owner: c the lock, d the owner, e the adapter; c() its use cases, e() suspends, o() resumes them. */
class b_2(owner: LifecycleOwner, adapter: j0.g_2) {
    @JvmField val c = Any()
    @JvmField val d: LifecycleOwner = owner
    @JvmField val e: j0.g_2 = adapter

    fun c(): List<*> = e.w()

    fun e(): Unit = throw UnsupportedOperationException("CameraX internal")

    fun o(): Unit = throw UnsupportedOperationException("CameraX internal")
}

/** The repository key: an owner and a camera id. */
data class a_2(val owner: LifecycleOwner, val cameraId: Any)

/** The observer the repository adds to an owner's lifecycle; d is the owner. */
class c_2(@JvmField val d: LifecycleOwner, @JvmField val repository: Any) : LifecycleObserver
