/*
 * Pairs a purchase id with its invoice id; toString labels the pair Completed.
 */
package app.payment

import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId

data class CompletedPurchase(val purchaseId: PurchaseId, val invoiceId: InvoiceId) {
    override fun toString(): String = "Completed(purchaseId=$purchaseId, invoiceId=$invoiceId)"
}
