/** OkHttp's HttpMethod check (package g7) as the merged Request.Builder body of app.api.ApiClient calls it. */
package g7

import okhttp3.internal.http.HttpMethod

object b_2 {
    fun G(method: String): Boolean = HttpMethod.permitsRequestBody(method)
}
