/*
 * Passes SBP payment params through unchanged when their purchase id matches the expected one;
 * otherwise it reports and throws a RuStorePaymentCommonException.
 */
package app.payment

import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.RuStorePaymentException

class PurchaseIdValidator2(
    val purchaseId: PurchaseId,
    val holder: ReportHolder
) : Function1<SbpPaymentParams, SbpPaymentParams> {
    override fun invoke(payment: SbpPaymentParams) = if (payment.purchaseId == purchaseId) {
        payment
    } else {
        val exception = RuStorePaymentException.RuStorePaymentCommonException(
            "Invalid purchase id for purchase with sbp"
        )

        // The mismatch is reported before the throw, so it reaches the crash reporter whatever the
        // caller does with the exception.
        holder.logger.report.report(exception)

        throw exception
    }
}
