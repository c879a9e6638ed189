/*
 * Runs a call that depends on a host name. If the call fails with a TLS or certificate error
 * anywhere in the first ten links of its cause chain, it retries once against the mapped host. A
 * successful retry sets the shared flag, and from then on every call goes straight to the mapped
 * host. This class only ever sets the flag to true.
 */
package app.payment

import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

class CertificateFallbackHandler(
    val certificateErrorMapper: CertificateErrorMapper,
    val fallbackHostProvider: FallbackHostResolver,
    val fallbackHostDataSource: AtomicFlag,
) {

    fun invokeWithFallback(host: String, block: (String) -> ResultError): ResultError {
        if (fallbackHostDataSource.flag.get()) {
            return block(fallbackHostProvider.applyHostMapping(host))
        }

        try {
            return block(host)
        } catch (error: Throwable) {
            // Look for a certificate failure within the first 10 causes
            var depth = 0
            var current: Throwable? = error
            var fallbackHostname: String? = null
            while (current != null && depth < 10) {
                if (current is SSLHandshakeException || current is SSLPeerUnverifiedException ||
                    current is CertificateException || current is CertPathValidatorException
                ) {
                    val mappedHost = fallbackHostProvider.applyHostMapping(host)
                    // If the mapping returns the same host there is no alternative, so the
                    // original error is rethrown below.
                    if (mappedHost != host) {
                        fallbackHostname = mappedHost
                    }
                    break
                }
                val cause = current.cause
                // Stops on a self-referencing cause so the walk cannot loop.
                if (cause == current) {
                    break
                }
                depth++
                current = cause
            }

            if (fallbackHostname == null) {
                throw error
            }

            val result = try {
                block(fallbackHostname)
            } catch (fallbackError: Throwable) {
                // The caller always sees the original error, with the retry's failure attached as
                // suppressed.
                error.addSuppressed(fallbackError)
                throw error
            }
            // The flag is set only after the retry succeeds, so a failed retry leaves later calls
            // trying the original host first.
            fallbackHostDataSource.flag.set(true)
            return result
        }
    }
}
