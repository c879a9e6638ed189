/*
 * A no-argument callback that picks its behaviour from an integer action code fixed at
 * construction. Codes 0 and 4 open a fixed consent page through the external link navigator, and
 * every code other than 1 asks the view model to open the offer page.
 */
package app.payment

internal class ConsentLinkLambda(
    val fragment: PurchaseCreationFragment,
    private val action: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (action) {
            0 -> {
                val navigator = fragment.viewModel.client.externalLinks.navigator
                val offerUrl = "https://www.rustore.ru/help/legal/concent"
                navigator.openUrl(offerUrl)
                Unit
            }

            // Code 1 returns the fragment itself rather than Unit, which is why invoke is typed
            // Any.
            1 -> fragment
            2 -> {
                fragment.viewModel.openOfferPage()
                Unit
            }

            3 -> {
                fragment.viewModel.openOfferPage()
                Unit
            }

            4 -> {
                val navigator = fragment.viewModel.client.externalLinks.navigator
                val offerUrl = "https://www.rustore.ru/help/legal/concent"
                navigator.openUrl(offerUrl)
                Unit
            }

            else -> {
                fragment.viewModel.openOfferPage()
                Unit
            }
        }
    }
}
