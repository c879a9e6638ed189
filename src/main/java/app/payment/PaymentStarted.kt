/*
 * Pairs the purchase id and the invoice id of a started payment.
 */
package app.payment

import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId

internal data class PaymentStarted(
    val purchaseId: PurchaseId,
    val invoiceId: InvoiceId,
)
