/*
 * HTTP PUT request with an optional body. Its method is always "PUT", headers default to an empty
 * map, and toString prints it as Put.
 */
package app.payment

data class PutRequest(
    override val urlEndpoint: String,
    val body: String?,
    override val headers: Map<String, String> = emptyMap()
) : HttpRequest {

    override val method: String
        get() = "PUT"

    override fun toString(): String = "Put(urlEndpoint=$urlEndpoint, headers=$headers, body=$body)"

}
