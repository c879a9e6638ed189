/** The static helpers (package mb) that app.api.ApiClient and app.sync.ArbiterFallbackTask call: OkHttp's MediaType.get, CameraX's main-thread check and WorkManager's instance. */
package mb

import androidx.camera.core.impl.utils.Threads
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object g_2 {
    fun p(mediaType: String): MediaType = mediaType.toMediaType()

    fun g() = Threads.checkMainThread()

    /** WorkManager's instance, null before it is initialized (app.sync.ArbiterFallbackTask). */
    fun b(): androidx.work.impl.WorkManagerImpl? = androidx.work.impl.WorkManagerImpl.getInstance()
}
