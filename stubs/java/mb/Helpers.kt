/** The static helpers (package mb) that app.api.ApiClient calls: OkHttp's MediaType.get and CameraX's main-thread check. */
package mb

import androidx.camera.core.impl.utils.Threads
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object g_2 {
    fun p(mediaType: String): MediaType = mediaType.toMediaType()

    fun g() = Threads.checkMainThread()
}
