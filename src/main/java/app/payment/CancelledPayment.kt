/*
 * Holds an optional purchase id and purchase type as a PaymentResult, and prints them under the
 * label Cancelled.
 */
package app.payment

import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.PurchaseType

data class CancelledPayment(
    val purchaseId: PurchaseId?,
    val purchaseType: PurchaseType?
) : PaymentResult {

    override fun toString(): String {
        return "Cancelled(purchaseId=" + this.purchaseId + ", purchaseType=" + this.purchaseType + ")"
    }
}
