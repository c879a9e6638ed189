/*
 * Checks a prepared Signature against Base64 signature bytes and returns a fixed ActivityHost on
 * success, or reports and throws on failure.
 */
package app.payment

import android.util.Base64
import java.security.Signature
import ru.rustore.sdk.pay.model.RuStorePaymentException

internal class SignatureVerifier(
    val publicKeyConfig: SignatureResponseDto,
    val verifiedResult: ActivityHost,
    val crashReporter: SignatureComponents,
) : (Signature) -> ActivityHost {
    override fun invoke(signature: Signature): ActivityHost {
        val publicKeyValue = publicKeyConfig.value.toByteArray(Charsets.UTF_8)
        // The value's UTF-8 bytes are Base64-decoded with DEFAULT flags. The Signature must
        // already be initialized for verification and fed its data, or verify throws
        // SignatureException.
        val isValidSignature = signature.verify(Base64.decode(publicKeyValue, Base64.DEFAULT))

        return if (isValidSignature) {
            verifiedResult
        } else {
            // Reported as non-fatal before the throw, so the failure is logged even if a caller
            // catches the exception.
            val exception = RuStorePaymentException.RuStorePaySignatureException()
            crashReporter.nonFatalExceptionLogger.report.report(exception)
            throw exception
        }
    }
}
