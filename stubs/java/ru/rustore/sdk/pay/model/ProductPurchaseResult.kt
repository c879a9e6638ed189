/** Stand-in for the RuStore Pay SDK's public purchase result and parameters (the SDK is not served by any registry). */
package ru.rustore.sdk.pay.model

data class ProductPurchaseResult(
    val orderId: OrderId?,
    val purchaseId: PurchaseId,
    val productId: ProductId,
    val invoiceId: InvoiceId,
    val purchaseType: PurchaseType,
    val productType: ProductType,
    val quantity: Quantity,
    val sandbox: Boolean,
)

data class ProductPurchaseParams(
    val productId: ProductId,
    val quantity: Quantity?,
    val orderId: OrderId?,
    val developerPayload: String?,
    val appUserId: String?,
    val appUserEmail: AppUserEmail?,
)
