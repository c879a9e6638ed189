/**
 * Stand-in for the pay SDK's pinned-certificate store (the SDK is not served by any registry, and
 * its bundled root certificates can't be had): it parses X.509 certificates and holds the trusted
 * ones it is given, as WebViewSslErrorHandler checks an untrusted chain against them.
 */
package app.api

import java.io.InputStream
import java.security.cert.CertificateFactory
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate

class CertificateValidator(
    /** The bundled certificates a server certificate may chain to; none, where none are given. */
    val simpleCertificates: List<X509Certificate> = emptyList(),
) {
    val certificateFactory: CertificateFactory = CertificateFactory.getInstance("X.509")

    val trustAnchors: Set<TrustAnchor> = simpleCertificates.mapTo(HashSet()) { TrustAnchor(it, null) }

    fun parseCertificate(input: InputStream): X509Certificate =
        certificateFactory.generateCertificate(input) as X509Certificate
}
