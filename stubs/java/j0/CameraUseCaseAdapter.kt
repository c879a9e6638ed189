/** CameraX's CameraUseCaseAdapter, whose fields the merged LifecycleCameraRepository body of app.api.ApiClient reads directly (private in CameraX). */
package j0

import androidx.camera.core.ViewPort

typealias e_2 = androidx.camera.core.internal.CameraUseCaseAdapter.CameraException

/** g camera id, s and t the cameras, n the lock, k_2 the view port, l the effects; w use cases, z remove, b add. */
abstract class g_2 {
    abstract val g: Any
    abstract val s: Any?
    abstract val t: Any?
    abstract val n: Any
    abstract var k_2: ViewPort?
    abstract var l: List<*>

    abstract fun w(): List<*>

    abstract fun z(useCases: List<*>)

    abstract fun b(useCases: Collection<*>)

    companion object {
        /** The camera id of a camera pair. */
        fun t(camera: Any?, secondaryCamera: Any?): Any = throw UnsupportedOperationException("CameraX internal")
    }
}
