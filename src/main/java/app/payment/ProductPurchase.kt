package app.payment

import java.io.Serializable
import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.OrderId
import ru.rustore.sdk.pay.model.ProductId
import ru.rustore.sdk.pay.model.ProductType
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.PurchaseType

/**
 * Because this class is Serializable, every property type must also be serializable, PurchaseItem
 * and PaymentFlow included, or Java serialization fails. Only orderId may be null.
 */
data class ProductPurchase(
    /**
     * Order identifier
     */
    val orderId: OrderId?,
    /**
     * Product identifier
     */
    val productId: ProductId,
    /**
     * Purchase identifier
     */
    @JvmField val purchaseId: PurchaseId,
    /**
     * Invoice identifier
     */
    val invoiceId: InvoiceId,
    /**
     * Purchase type
     */
    val purchaseType: PurchaseType,
    /**
     * Product type
     */
    val productType: ProductType,
    /**
     * Purchase details
     */
    val purchaseInfo: PurchaseItem,
    /**
     * Sandbox payment flag
     */
    val sandbox: Boolean,
    /**
     * Payment flow
     */
    val paymentFlow: PaymentFlow,
) : Serializable
