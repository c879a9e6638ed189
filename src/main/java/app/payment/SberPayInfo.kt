/*
 * Carries the payment URL, purchase and invoice ids and purchase type for a SberPay payment;
 * toString prints all four under a SberPay label.
 */
package app.payment

import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.PurchaseType
import ru.rustore.sdk.pay.model.Url

internal data class SberPayInfo(
    val paymentUrl: Url,
    val purchaseId: PurchaseId,
    val invoiceId: InvoiceId,
    val purchaseType: PurchaseType
) {
    override fun toString(): String {
        return "SberPay(paymentUrl=$paymentUrl, purchaseId=$purchaseId, " +
                "invoiceId=$invoiceId, purchaseType=$purchaseType)"
    }
}
