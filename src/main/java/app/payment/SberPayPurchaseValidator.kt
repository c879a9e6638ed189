package app.payment

import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.RuStorePaymentException

/**
 * Passes the payment through if it belongs to the expected purchase, otherwise reports and throws.
 */
internal class SberPayPurchaseValidator2(
    val purchaseId: PurchaseId,
    val owner: SberPayFlowController,
) : (Any?) -> Any? {

    override fun invoke(payment: Any?): Any? {
        // The cast throws on null or on any type other than SberPayInfo.
        val from = payment as SberPayInfo

        return if (from.purchaseId == purchaseId) {
            from
        } else {
            // A mismatch is reported to the tracer before throwing, so it is recorded even if the
            // caller swallows it.
            val ex = RuStorePaymentException.RuStorePaymentCommonException("Invalid purchase id for purchase with sber pay")
            owner.logger.tracer.report(ex)
            throw ex
        }
    }

}
