/*
 * Payment event that carries a purchase result as its only value.
 */
package app.payment

data class PaymentFinished(
    val purchaseResult: PurchaseResult
) : PaymentEvent
