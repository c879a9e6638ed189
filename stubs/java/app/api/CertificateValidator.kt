/**
 * Stand-in for the pay SDK's pinned-certificate store (the SDK is not served by any registry, and
 * its bundled root certificates can't be had): it parses X.509 certificates and holds the trusted
 * ones it is given, as WebViewSslErrorHandler checks an untrusted chain against them. As in the
 * SDK, CertificateListProvider makes the certificates and trust anchors from their PEM texts.
 */
package app.api

import app.payment.CertificateListProvider
import java.io.InputStream
import java.security.cert.CertificateFactory
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate

class CertificateValidator(
    /** The PEM texts of the bundled certificates a server certificate may chain to; none, where none are given. */
    val state: List<String> = emptyList(),
    /** The PEM texts of the bundled root certificates (the trust anchors); none, where none are given. */
    val lock: List<String> = emptyList(),
) {
    val certificateFactory: CertificateFactory = CertificateFactory.getInstance("X.509")

    @Suppress("UNCHECKED_CAST")
    val simpleCertificates: List<X509Certificate> by lazy { CertificateListProvider(this, 0)() as List<X509Certificate> }

    @Suppress("UNCHECKED_CAST")
    val trustAnchors: Set<TrustAnchor> by lazy { CertificateListProvider(this, 1)() as Set<TrustAnchor> }

    fun parseCertificate(input: InputStream): X509Certificate =
        certificateFactory.generateCertificate(input) as X509Certificate
}
