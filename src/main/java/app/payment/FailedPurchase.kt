/*
 * Holds the optional purchase and invoice ids of a failed purchase, and prints them under a Failed
 * label.
 */
package app.payment

import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId

internal data class FailedPurchase(
    val purchaseId: PurchaseId?,
    val invoiceId: InvoiceId?
) {
    override fun toString(): String {
        return "Failed(purchaseId=$purchaseId, invoiceId=$invoiceId)"
    }
}
