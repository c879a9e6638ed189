/*
 * Acts as a callback that takes a payment result and opens its URL. The kind value picks the type
 * the result is cast to.
 */
package app.payment

class PaymentResultHandler(
    private val cardSource: Product2,
    private val owner: JalleRixViewModel2,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        // Kind 0 expects a MobilePhone result, and any other kind expects NewCardParams. A
        // mismatched kind makes the cast throw a ClassCastException.
        when (kind) {
            0 -> {
                val result = any as MobilePhone
                if (cardSource is Product2) {
                    // The purchase type is updated before navigation starts, so the next screen
                    // sees it.
                    owner.payClientHolder.purchaseTypeUpdater.updatePurchaseType(result.purchaseType)
                }
                // The phone delegate is set before the URL opens, so the state holder handles what
                // follows as a phone payment.
                owner.payClientHolder.stateHolder.setDelegate(PhonePaymentDelegate)
                val checkoutNavigatorHolder = owner.payClientHolder.checkoutNavigatorHolder
                val navigator = checkoutNavigatorHolder.navigator
                navigator.openPaymentUrl(result.paymentUrl)
            }
            else -> {
                val result = any as NewCardParams
                if (cardSource is Product2) {
                    owner.payClientHolder.purchaseTypeUpdater.updatePurchaseType(result.purchaseType)
                }
                // The card flow sets the card delegate and opens the URL as a payment page rather
                // than a payment URL.
                owner.payClientHolder.stateHolder.setDelegate(CardPaymentDelegate)
                val checkoutNavigatorHolder = owner.payClientHolder.checkoutNavigatorHolder
                val navigator = checkoutNavigatorHolder.navigator
                navigator.openPaymentPage(result.paymentUrl)
            }
        }
    }
}
