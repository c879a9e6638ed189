/*
 * Guards an SBP binding payment by checking that it belongs to the expected purchase. A matching
 * payment passes through unchanged; any other purchase id is reported to the crash logger and
 * thrown as a common payment exception, which fails the stream this check is mapped into.
 */
package app.payment

import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.RuStorePaymentException

internal class SbpBindingPurchaseCheck(
    private val purchaseId: PurchaseId,
    private val paymentComponents: SbpBindingRepositories,
) : (Payment.SbpBinding) -> Payment.SbpBinding {

    override fun invoke(payment: Payment.SbpBinding): Payment.SbpBinding {
        return if (payment.purchaseId == purchaseId) {
            payment
        } else {
            val exception = RuStorePaymentException.RuStorePaymentCommonException(
                "Invalid purchase id for purchase with sbp binding"
            )
            paymentComponents.logger.store.report(exception)
            throw exception
        }
    }
}
