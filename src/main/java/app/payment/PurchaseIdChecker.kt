/*
 * Lets a new-card payment through unchanged when its purchase id equals the expected one. On a
 * mismatch it first reports the exception to the crash reporter and then throws it, so the caller
 * gets the same exception that was reported.
 */
package app.payment

import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.RuStorePaymentException

internal class PurchaseIdChecker(
    private val purchaseId: PurchaseId,
    private val presenter: PaymentFlowFactory,
) : Function1<NewCardParams, NewCardParams> {

    override fun invoke(payment: NewCardParams): NewCardParams = if (payment.purchaseId == purchaseId) {
        payment
    } else {
        val exception =
            RuStorePaymentException.RuStorePaymentCommonException("Invalid purchase id for purchase with new card")
        presenter.crashReporter.report.report(exception)
        throw exception
    }
}
