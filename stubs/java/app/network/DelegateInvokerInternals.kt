/**
 * Pay SDK internals app.network.DelegateInvoker reads (the SDK is not served by any registry): plain
 * declarations. No pay client is created here, so these are never reached.
 */
package app.network

import app.payment.InstallIdentifierHolder
import identifier.InstallIdentifierClient
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

private fun payClientOnly(what: String): Nothing = throw UnsupportedOperationException("$what runs only with a pay client")

/** The TLS parts of the SDK's HTTP client settings (kind 0). */
val ClientConfig.sslSocketFactory: SSLSocketFactory get() = payClientOnly("the client's socket factory")
val ClientConfig.trustManager: X509TrustManager get() = payClientOnly("the client's trust manager")
val ClientConfig.hostnameVerifier: HostnameVerifier get() = payClientOnly("the client's hostname verifier")

/** The store the install id is kept in (kind 23): the holder's client. */
val InstallIdentifierHolder.storage: InstallIdentifierClient get() = installIdentifierClient

/** The stored install id, or null while none is stored. */
fun InstallIdentifierClient.load(): StoredInstallId? = payClientOnly("the install id store")

class StoredInstallId(val installId: String)
