/** Stand-in for the RuStore Pay SDK's public exception family (the SDK is not served by any registry). */
package ru.rustore.sdk.pay.model

sealed class RuStorePaymentException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause) {

    class RuStorePayClientNotCreated(message: String? = null) : RuStorePaymentException(message)

    class RuStorePaymentCommonException(message: String? = null, cause: Throwable? = null) :
        RuStorePaymentException(message, cause)

    class RuStorePayInvalidActivePurchase(message: String? = null) : RuStorePaymentException(message)

    class InvalidCardBindingIdException(message: String? = null) : RuStorePaymentException(message)

    class RuStorePayWebPaymentError(message: String? = null) : RuStorePaymentException(message)

    class RuStorePayWebPaymentAuthError(message: String? = null) : RuStorePaymentException(message)

    class RuStorePaySignatureException : RuStorePaymentException()

    /** A pay backend's answer with an error code (AddCardErrorHandler reports the code). */
    class RuStorePaymentNetworkException(override val message: String, val code: String? = null) : RuStorePaymentException(message)

    class ProductPurchaseCancelled(
        val purchaseId: PurchaseId?,
        val purchaseType: PurchaseType?,
        val productType: ProductType?,
    ) : RuStorePaymentException()

    class ProductPurchaseException(
        val orderId: OrderId?,
        val purchaseId: PurchaseId?,
        val productId: ProductId?,
        val invoiceId: InvoiceId?,
        val quantity: Quantity?,
        val purchaseType: PurchaseType?,
        val sandbox: Boolean?,
        val productType: ProductType?,
        cause: Throwable?,
    ) : RuStorePaymentException(cause?.message, cause)
}
