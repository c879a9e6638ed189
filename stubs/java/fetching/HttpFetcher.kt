/**
 * Coil's network fetcher and its response (BackgroundTask kind 3), whose cache and source members
 * Coil keeps private; plain declarations with the members called, built only by that library body.
 */
package fetching

import cache.CacheSnapshot

abstract class HttpFetcher(val url: String) {
    abstract fun writeToCache(snapshot: CacheSnapshot?, cached: HttpResponse?, response: HttpResponse): CacheSnapshot?

    abstract fun toCachedResponse(snapshot: CacheSnapshot): HttpResponse?

    abstract fun toSource(snapshot: CacheSnapshot): Any?

    abstract fun fileSystem(): Any?

    companion object {
        fun checkResponse(response: HttpResponse) {}

        fun mimeTypeOf(url: String, contentType: String?): String? = contentType
    }
}

class HttpResponse(val body: Any?, val headers: Headers) {
    class Headers(private val type: String?) {
        fun contentType(): String? = type
    }
}
