/** OkHttp's HttpMethod check (package g7) as the merged Request.Builder body of app.api.ApiClient calls it. */
package g7

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.Icons
import okhttp3.internal.http.HttpMethod

object b_2 {
    /** The icon set's refresh icon ("Обновить" of a bot's answers; ComposeSectionLambda kind 6's auto-lock row shows it too); Material's stands in. */
    @JvmStatic fun z(): ImageVector = Icons.Filled.Refresh

    /** Cache slots for the "Image" and "At" icons the attach sheet and the username field build on first use. */
    @JvmField var m: ImageVector? = null
    @JvmField var k: ImageVector? = null

    fun G(method: String): Boolean = HttpMethod.permitsRequestBody(method)

    /** CameraX's Logger.d under this merged name (app.core.MultiCallback's capture node). */
    @JvmStatic fun T(tag: String, message: String) = androidx.camera.core.Logger.d(tag, message)
}
