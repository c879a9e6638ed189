/*
 * Cancelled payment, identified by a nullable purchase ID and an invoice ID that defaults to null.
 */
package app.payment

import ru.rustore.sdk.pay.model.PurchaseId

internal data class CancelledPayment2(
    val purchaseId: PurchaseId?,
    val invoiceId: String? = null,
) {
    override fun toString(): String = "Cancelled(purchaseId=$purchaseId, invoiceId=$invoiceId)"
}
