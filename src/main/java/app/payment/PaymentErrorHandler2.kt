/*
 * Turns any Throwable into the SDK's common payment exception and hands it to the
 * ConfirmViewModel's onPaymentError. When localizedMessage is null, the fixed saved-card text is
 * used as the message instead.
 */
package app.payment

import ru.rustore.sdk.pay.model.RuStorePaymentException

class PaymentErrorHandler2(
    private val callback: ConfirmViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        callback.onPaymentError(
            RuStorePaymentException.RuStorePaymentCommonException(
                error.localizedMessage
                    ?: "Error occurred during payment by saved card"
            )
        )
    }
}
