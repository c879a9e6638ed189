/*
 * Holds purchase fields as raw strings, and only paymentUrl may be null.
 */
package app.payment

internal data class PaymentDto(
    val purchaseId: String,
    val invoiceId: String,
    val paymentUrl: String?,
    val purchaseStatus: String,
    val purchaseType: String
)
