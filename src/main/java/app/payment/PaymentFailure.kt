/*
 * Describes a failed payment: every purchase detail is nullable, and only the Throwable cause is
 * required.
 */
package app.payment

import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.OrderId
import ru.rustore.sdk.pay.model.ProductId
import ru.rustore.sdk.pay.model.ProductType
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.PurchaseType
import ru.rustore.sdk.pay.model.Quantity

/**
 * PaymentSheetViewModel.handleResult turns this into a FailedPurchase, keeping only purchaseId and
 * invoiceId.
 */
data class PaymentFailure(
    val orderId: OrderId?,
    val purchaseId: PurchaseId?,
    val productId: ProductId?,
    val invoiceId: InvoiceId?,
    val quantity: Quantity?,
    val purchaseType: PurchaseType?,
    /**
     * Флаг совершения оплаты в тестовом (sandbox) режиме.
     */
    val sandbox: Boolean?,
    val productType: ProductType?,
    val cause: Throwable
) : PaymentResult2 {
    /**
     * Labels the value Failure and lists the fields in an order that differs from the constructor,
     * with purchaseId first.
     */
    override fun toString(): String {
        return "Failure(purchaseId=$purchaseId, invoiceId=$invoiceId, orderId=$orderId, quantity=$quantity, productId=$productId, purchaseType=$purchaseType, productType=$productType, sandbox=$sandbox, cause=$cause)"
    }
}
