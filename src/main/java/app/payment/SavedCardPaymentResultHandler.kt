/*
 * Handles the result of paying with a saved card for a ConfirmViewModel. JalleRixScreenB stores
 * savedCard in the saved-card holder with false. JalleRixScreenA fails the view model with a
 * common payment exception. Any other result is ignored.
 */
package app.payment

import ru.rustore.sdk.pay.model.RuStorePaymentException

internal class SavedCardPaymentResultHandler(
    private val holder: ConfirmViewModel,
    private val savedCard: SuccessResult2,
) : (PurchasePaymentResult) -> Unit {
    override fun invoke(purchasePaymentResult: PurchasePaymentResult) {
        when (purchasePaymentResult) {
            JalleRixScreenB.INSTANCE -> {
                holder.dependencies.savedCardHolder.value.store.update(savedCard, false)
            }

            JalleRixScreenA.INSTANCE -> {
                holder.fail(
                    RuStorePaymentException.RuStorePaymentCommonException(
                        "Error occurred during payment by saved card"
                    )
                )
            }

            else -> {}
        }
    }
}
