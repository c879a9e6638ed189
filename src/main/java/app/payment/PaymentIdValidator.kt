/*
 * Checks that a mobile-account purchase carries the expected purchase id; on a match it returns
 * the same object, so it can serve as a mapping step.
 */
package app.payment

import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.RuStorePaymentException

/**
 * Валидатор платежа с оплатой мобильным счётом.
 */
internal class PaymentIdValidator(
    private val purchaseId: PurchaseId,
    private val controller: PaymentFlowController
) : Function1<MobileAccountPurchase, MobileAccountPurchase> {

    override fun invoke(payment: MobileAccountPurchase): MobileAccountPurchase {
        if (payment.purchaseId != purchaseId) {
            val exception = RuStorePaymentException.RuStorePaymentCommonException(
                "Invalid purchase id for purchase with mobile phone account"
            )
            // A mismatch goes to the crash reporter before the throw, so it is recorded even if a
            // caller catches the exception.
            controller.crashReporter.report(exception)
            throw exception
        }

        return payment
    }
}
