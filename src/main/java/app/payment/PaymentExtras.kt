/*
 * Value holder for payment methods, an optional selected method and discount, and consent status.
 */
package app.payment

data class PaymentExtras(
    val paymentMethods: List<PaymentMethod>,
    val selectedPaymentMethod: PaymentMethod?,
    val discount: Discount?,
    val pspConsentStatus: PermissionStatus
)
