/*
 * Reads the current session's auth URL and clears the pending session state in the same call.
 */
package app.payment

import ru.rustore.sdk.pay.model.Url

class PaymentUrlResolver(
    val sessionManager: SessionManager,
) {
    fun consumePaymentUrl(): Url? {
        val sessionParams = sessionManager.sessionParams.reference.get()
        val parent = sessionParams as? WebPaymentParams

        // Clearing and the loading reset always happen, even when the params are not web payment
        // params, in which case null is returned.
        sessionManager.pendingPayment.reference.set(null)
        sessionManager.pendingInvoice.reference.set(null)
        sessionManager.sessionParams.reference.set(null)
        sessionManager.authState.loading = LoadingState(false)

        return parent?.authUrl
    }
}
