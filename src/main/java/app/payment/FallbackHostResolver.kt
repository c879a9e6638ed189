/*
 * Rewrites hosts through a prefix map read lazily from a build-config provider, and pulls hosts
 * out of URL strings.
 */
package app.payment

import java.net.URL

class FallbackHostResolver(
    val fallbackHostsBuildConfigProvider: BuildConfigProvider
) {

    private val hostMapping: Map<String, String> by lazy {
        fallbackHostsBuildConfigProvider.get()
    }

    fun applyHostMapping(host: String): String {
        // The first entry whose key prefixes the host wins, and replace swaps every occurrence of
        // that key; with "a" mapped to "b", "a.io" becomes "b.io/".
        val mappedHost = hostMapping.entries
            .find { (key, _) -> host.startsWith(key) }
            ?.let { (key, value) -> host.replace(key, value) }
            ?: host
        val mappedHostNormalized = if (mappedHost.endsWith("/")) {
            mappedHost
        } else {
            "$mappedHost/"
        }
        return mappedHostNormalized
    }

    companion object {
        /**
         * Gives null when the string can't be parsed as a URL or its host is empty.
         */
        fun extractHost(url: String) = runCatching { URL(url).host }.getOrNull()
            ?.takeIf { it.isNotEmpty() }
    }
}
