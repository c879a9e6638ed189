/** OkHttp's HttpMethod check (package g7) as the merged Request.Builder body of app.api.ApiClient calls it. */
package g7

import androidx.compose.material.icons.outlined.Schedule
import okhttp3.internal.http.HttpMethod

object b_2 {
    /** The icon set's "clock" icon under the same obfuscated facade (ComposeSectionLambda kind 6's auto-lock row); Material's stands in. */
    @JvmStatic fun z(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Outlined.Schedule

    fun G(method: String): Boolean = HttpMethod.permitsRequestBody(method)
}
