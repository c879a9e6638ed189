/** Pay SDK internals app.network.DelegateInvoker builds and reads (the SDK is not served by any registry): plain declarations. */
package security

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/** A pinned HTTP client's TLS settings. */
class ConfigBuilder(val sslSocketFactory: SSLSocketFactory, val trustManager: X509TrustManager, val hostnameVerifier: HostnameVerifier)

/** Holds the platform's trust manager, whose issuers kind 6 groups by subject. */
class SystemTrustHolder(val systemTrustManager: X509TrustManager)
