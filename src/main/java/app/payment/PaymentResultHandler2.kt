/*
 * Routes a payment parameter to the presenter according to kind: 0 selects a payment method, 1
 * starts an SBP payment in the bank app, and any other kind opens a card payment page in a
 * browser.
 */
package app.payment

class PaymentResultHandler2(
    val presenter: JalleRixViewModel,
    val kind: Int
) : (PaymentParams?) -> Unit {

    override fun invoke(p1: PaymentParams?) {
        when (kind) {
            // A null argument is skipped, so nothing is selected.
            0 -> (p1 as PaymentMethod?)?.let(presenter::selectPaymentMethod)

            1 -> {
                // For every kind other than 0, a null or wrongly typed argument throws on this
                // cast.
                val it = p1 as MobilePhone

                // The purchase type is recorded and the status set before navigation, so both are
                // in place once the app or page opens.
                presenter.productPurchaseFetcher.update(it.purchaseType)

                presenter.purchaseRepository.setStatus(SbpStatus)

                val redirectUrl2 = it.paymentUrl

                presenter.sbpRouter.router.openSbpApp(redirectUrl2)
            }

            else -> {
                val it = p1 as NewCardParams

                presenter.productPurchaseFetcher.update(it.purchaseType)

                presenter.purchaseRepository.setStatus(CardStatus)

                val redirectUrl = it.paymentUrl

                presenter.sbpRouter.router.openWeb(redirectUrl)
            }
        }
    }
}
