/*
 * Acts as one callback type whose behaviour is picked by branch. Branches 1 and 2 take a
 * mobile-phone or new-card result. Branch 0 and every other value treat the argument as a
 * Throwable for handleError, so an argument of the wrong type fails the cast.
 */
package app.payment

internal class PurchaseResultHandler(
    val flow: PurchaseFlowController,
    val branch: Int,
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (branch) {
            0 -> {
                flow.handleError(obj as Throwable)
            }
            1 -> {
                val result = obj as MobilePhone
                with(flow) {
                    // The purchase type and payment-type delegate are set before the redirect URL
                    // opens.
                    updateApplicationPurchaseTypeUseCase.setPurchaseType(result.purchaseType)
                    setPaymentTypeUseCase.setDelegate(MobilePhonePaymentType)
                    router.navigator.openMobilePhoneRedirect(result.paymentUrl)
                }
            }
            2 -> {
                val result = obj as NewCardParams
                with(flow) {
                    updateApplicationPurchaseTypeUseCase.setPurchaseType(result.purchaseType)
                    setPaymentTypeUseCase.setDelegate(NewCardPaymentType)
                    router.navigator.openNewCardRedirect(result.paymentUrl)
                }
            }
            else -> {
                flow.handleError(obj as Throwable)
            }
        }
    }
}
