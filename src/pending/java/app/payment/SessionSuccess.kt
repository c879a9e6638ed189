/*
 * Represents a session result that succeeded, carrying the obtained payment session.
 */
package app.payment

data class Success(val session: PaymentSession) : SessionResult()
