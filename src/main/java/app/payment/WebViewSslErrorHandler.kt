/*
 * Decides whether a WebView load may continue after a TLS error. Only an error whose one flagged
 * problem is an untrusted chain gets a second check. The server certificate is extracted from the
 * SslError, parsed by the CertificateValidator and paired in turn with each of the validator's
 * bundled certificates. If any pairing validates as a PKIX path against the validator's trust
 * anchors, the handler proceeds. Every other outcome, including a null error, missing bytes or a
 * parse failure, is reported through the logger and then cancelled.
 */
package app.payment

import app.api.CertificateValidator
import android.net.http.SslCertificate
import android.net.http.SslError
import android.webkit.SslErrorHandler
import java.io.ByteArrayInputStream
import java.net.URL
import java.security.GeneralSecurityException
import java.security.cert.CertPathValidator
import java.security.cert.PKIXParameters

internal class WebViewSslErrorHandler(
    private val certificateValidator: CertificateValidator,
    private val logger: CrashReportHolder,
) {

    fun handleSslError(handler: SslErrorHandler, error: SslError?) {
        // only an untrusted chain without other errors is checked against the bundled certificates
        if (error != null
            && error.hasError(SslError.SSL_UNTRUSTED)
            && !error.hasError(SslError.SSL_IDMISMATCH)
            && !error.hasError(SslError.SSL_EXPIRED)
            && !error.hasError(SslError.SSL_NOTYETVALID)
            && !error.hasError(SslError.SSL_DATE_INVALID)
            && !error.hasError(SslError.SSL_INVALID)
        ) {
            val bundle = SslCertificate.saveState(error.certificate)
            // The encoded certificate is read back from the bundle that saveState filled. If the
            // bytes are absent, the code goes straight to reporting and cancelling.
            val certificateBytes = bundle.getByteArray("x509-certificate")
            if (certificateBytes != null) {
                try {
                    val serverCertificate = certificateValidator.parseCertificate(
                        ByteArrayInputStream(certificateBytes)
                    )
                    val simpleCertificates = certificateValidator.simpleCertificates
                    val isTrusted = simpleCertificates.any { trustedCertificate ->
                        try {
                            // The path is built with the server certificate first and the bundled
                            // certificate after it. A chaining or signature failure throws, and
                            // that counts as untrusted for this candidate only.
                            val path = certificateValidator.certificateFactory.generateCertPath(
                                arrayOf(serverCertificate, trustedCertificate).asList()
                            )
                            val parameters = PKIXParameters(certificateValidator.trustAnchors)
                            // Revocation is not checked. Because the check uses any, it stops at
                            // the first candidate that validates.
                            parameters.isRevocationEnabled = false
                            CertPathValidator.getInstance("PKIX").validate(path, parameters)
                            true
                        } catch (e: GeneralSecurityException) {
                            false
                        }
                    }
                    if (isTrusted) {
                        handler.proceed()
                        return
                    }
                } catch (e: GeneralSecurityException) {
                    // проглатываем, это означает что сертификат не прошел валидацию
                }
            }
        }
        // The report carries the primary error code and only the host of the page URL. A null
        // error or an unparsable URL puts null in those places.
        logger.report.report(
            IllegalStateException(
                "WebView ssl error cancelled: primaryError=${error?.primaryError}, host=${
                    error?.url?.let {
                        kotlin.runCatching { URL(it).host }
                            .getOrNull()
                    }
                }"
            )
        )
        handler.cancel()
    }
}
