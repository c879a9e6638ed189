/** OkHttp's header name and value checks (package kg) as the merged Request.Builder body of app.api.ApiClient calls them. */
package kg

import okhttp3.Headers

object a_2 {
    fun M(name: String) {
        Headers.headersOf(name, "")
    }

    fun N(value: String, name: String) {
        Headers.headersOf(name, value)
    }
}
