/** OkHttp's Request, HttpUrl and Headers.Builder under the obfuscated names (package aj) that the merged Request.Builder body of app.api.ApiClient uses. */
package aj

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

typealias s = Headers.Builder
typealias v_2 = HttpUrl
typealias c0_2 = Request

/** A new builder: kind 3 a Compose vector PathBuilder (MediaCard's download icon), any other a Headers.Builder. */
fun s(kind: Int): Any = if (kind == 3) androidx.compose.ui.graphics.vector.PathBuilder() else Headers.Builder()

/** removeAll. */
fun Headers.Builder.y(name: String) = removeAll(name)

/** add, after the caller has checked name and value. */
fun Headers.Builder.g(name: String, value: String) = add(name, value)

/** build. */
fun Headers.Builder.k(): Headers = build()

/** Request's own constructor is internal to OkHttp: the same request through Request.Builder. */
@Suppress("UNCHECKED_CAST")
fun c0_2(url: HttpUrl, method: String, headers: Headers, body: RequestBody?, tags: Map<Any?, Any?>): Request {
    val builder = Request.Builder().url(url).headers(headers).method(method, body)
    for ((type, tag) in tags) builder.tag(type as Class<Any>, tag)
    return builder.build()
}

/** HttpUrl.Builder's parse-then-build, through the public parser. */
class u_2 {
    private var url: HttpUrl? = null

    fun d(base: HttpUrl?, input: String) {
        url = base?.resolve(input) ?: input.toHttpUrl()
    }

    fun a(): HttpUrl = url ?: throw IllegalStateException("url == null")
}

/** A body of [byteCount] bytes of [content] (RequestBody's byte-array body). */
fun e0_2(contentType: MediaType?, byteCount: Int, content: ByteArray): RequestBody =
    content.toRequestBody(contentType, 0, byteCount)
