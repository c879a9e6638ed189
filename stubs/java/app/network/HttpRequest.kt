/** Stand-in for the RuStore SDKs' HTTP request base (not served by any registry), with the members its GET and POST requests override. */
package app.network

abstract class HttpRequest(@JvmField val method: String, private val body: String?) {
    abstract fun getUrl(): String

    open fun getBody(): String? = body
}
