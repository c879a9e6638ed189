/*
 * Groups the URL, purchase, invoice and purchase type of one payment, printed under the short name
 * Erip.
 */
package app.payment

import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.PurchaseType
import ru.rustore.sdk.pay.model.Url

data class EripPaymentData(
    val paymentUrl: Url,
    val purchaseId: PurchaseId,
    val invoiceId: InvoiceId,
    val purchaseType: PurchaseType
) {
    /**
     * Lists the same four fields as the generated form, but the prefix Erip replaces the class
     * name.
     */
    override fun toString(): String =
        "Erip(paymentUrl=$paymentUrl, purchaseId=$purchaseId, invoiceId=$invoiceId, purchaseType=$purchaseType)"
}
