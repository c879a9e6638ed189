/** The VK push SDK's failure for a 5xx answer (the SDK is not served by any registry), as app.network.JalleRixAction kind 0 throws it: the status line's message and code. */
package http

class HttpStatusException(message: String?, val code: Int) : java.io.IOException(message)
