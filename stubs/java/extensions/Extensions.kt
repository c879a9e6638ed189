/**
 * Library helpers BackgroundTask's library kinds call (the push SDK's result for IPC, kind 0; Coil's
 * reading of a response body into a buffer, kind 3), internal to those libraries; plain declarations
 * with the members called, reached only from those bodies.
 */
package extensions

import okio.Buffer

object Extensions {
    fun toAidlResult(result: Result<Any?>): Any? = result.getOrNull()

    fun readBuffer(body: Any): Buffer = throw UnsupportedOperationException("network fetcher internal")
}
