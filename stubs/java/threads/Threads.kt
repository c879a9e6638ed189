/** CameraX's Threads.isMainThread under the made-up name threads.Threads. */
package threads

object Threads {
    fun isMainThread(): Boolean = androidx.camera.core.impl.utils.Threads.isMainThread()
}
