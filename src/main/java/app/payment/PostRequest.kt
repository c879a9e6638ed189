/*
 * Describes an HTTP POST request with an endpoint, headers and an optional body; the method is
 * fixed.
 */
package app.payment

internal data class PostRequest(
    override val urlEndpoint: String,
    val body: String?,
    override val headers: Map<String, String>,
) : NetworkRequest {
    override val method: String = "POST"

    override fun hashCode(): Int {
        var result = urlEndpoint.hashCode()
        result = result * 31 + headers.hashCode()
        // A null body contributes 0, so requests without a body still hash.
        return result * 31 + (body?.hashCode() ?: 0)
    }

    override fun toString(): String = "Post(urlEndpoint=$urlEndpoint, headers=$headers, body=$body)"
}
