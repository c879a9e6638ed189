/** The static helpers (package mb) that app.api.ApiClient calls: OkHttp's MediaType.get and CameraX's main-thread check; R8 merged a Material icon in too. */
package mb

import androidx.camera.core.impl.utils.Threads
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object g_2 {
    fun p(mediaType: String): MediaType = mediaType.toMediaType()

    fun g() = Threads.checkMainThread()

    /** The person icon (the name field, the profile rows). */
    @JvmStatic fun C(): ImageVector = Icons.Filled.Person
}
