/** Stand-in for the RuStore SDKs' HTTP request base (not served by any registry), with the members its GET and POST requests override. */
package app.network

abstract class HttpRequest(@JvmField val method: String, private val body: String?) {
    abstract fun getUrl(): String

    open fun getBody(): String? = body

    /** The SDK's HTTP client runs [request] and maps its response; no SDK host serves it here. */
    open suspend fun execute(request: HttpRequest, mapper: (Result<HttpResponse>) -> Result<Any?>): Result<Any?> =
        mapper(Result.failure(UnsupportedOperationException("no push SDK host here")))
}
