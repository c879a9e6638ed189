/*
 * Turns the validator's stored certificate strings into parsed certificates on demand. Index 0
 * parses every entry of state into a list. Any other index parses every entry of lock, wraps each
 * one as a TrustAnchor and passes that list to ih.n_2.O0.
 */
package app.payment

import app.api.CertificateValidator
import java.io.ByteArrayInputStream
import java.security.cert.TrustAnchor

class CertificateListProvider(
    private val certificateChain: CertificateValidator,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> certificateChain.state.map {
                // Each string is encoded as UTF-8 and wrapped in a stream because parseCertificate
                // reads from a stream. A parse failure is not caught here, so it propagates out of
                // invoke.
                certificateChain.parseCertificate(
                    ByteArrayInputStream(it.toByteArray(Charsets.UTF_8))
                )
            }

            else -> ih.n_2.O0(
                certificateChain.lock.map {
                    val certificate = certificateChain.parseCertificate(
                        ByteArrayInputStream(it.toByteArray(Charsets.UTF_8))
                    )
                    // Passing null for name constraints gives the anchor no name-constraint
                    // restrictions.
                    TrustAnchor(certificate, null)
                }
            )
        }
    }
}
