/*
 * Routes clicks from the buttons of one payment fragment to its view model, with the mode given at
 * construction choosing the action. Modes 0 to 3 dismiss, 4 toggles the payment-method list, 5
 * calls submit on the payment-methods controller, 6 toggles the purchase details, and 7 opens
 * purchase info. Any other mode handles a buy tap. Most modes read the current state from the view
 * model's stateStore at click time, and detail toggles write back a modified copy, so each click
 * works on the latest state.
 */
package app.payment

import android.view.View
import ru.rustore.sdk.pay.model.PurchaseId

internal class ButtonClickListener(
    private val fragment: JalleRixFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            // Four different buttons share the same dismiss action.
            0, 1, 2, 3 -> fragment.viewModel.value.dismiss()

            4 -> {
                // rotates the arrow and toggles the list of payment methods
                fragment.methodsArrow?.let { arrow ->
                    arrow.animate().rotation(arrow.rotation + 180.0f).start()
                }
                // The arrow animation above is skipped when the view is null, but the methods
                // toggle below runs regardless.
                val vm = fragment.viewModel.value
                // Each PurchaseViewModelCallback is tagged with a mode, here 0; submit below
                // passes modes 1, 2 and 3 as three separate callbacks.
                vm.component.paymentMethodsController.toggleMethods(
                    vm.stateStore.getState(),
                    PurchaseViewModelCallback(vm, 0)
                )
            }

            5 -> {
                val vm = fragment.viewModel.value
                vm.component.paymentMethodsController.submit(
                    vm.stateStore.getState(),
                    PurchaseViewModelCallback(vm, 1),
                    PurchaseViewModelCallback(vm, 2),
                    PurchaseViewModelCallback(vm, 3)
                )
            }

            6 -> {
                // rotates the arrow and toggles the purchase details, logging only the expansion
                fragment.detailsArrow?.let { arrow ->
                    arrow.animate().rotation(arrow.rotation + 180.0f).start()
                }
                val vm = fragment.viewModel.value
                when (val state = vm.stateStore.getState()) {
                    is ApplicationState -> {
                        val expanded = state.details.expanded
                        if (!expanded) {
                            // Application payments log a fixed method value 3 and invoice ones 4,
                            // while mobile-account ones derive it from the product type.
                            vm.component.analytics.logDetailsExpanded(
                                3,
                                state.purchase.invoiceId,
                                state.purchase.purchaseId
                            )
                        }
                        // Writing back a copy with only the flag inverted keeps the rest of the
                        // state unchanged, so two clicks return the details to where they started.
                        vm.stateStore.update(state.copy(details = state.details.copy(expanded = !expanded)))
                    }

                    is MobileAccountUiState -> {
                        val expanded = state.details.expanded
                        if (!expanded) {
                            vm.component.analytics.logDetailsExpanded(
                                paymentMethodOf(state.purchase.productType),
                                state.purchase.invoiceId,
                                state.purchase.purchaseId
                            )
                        }
                        vm.stateStore.update(state.copy(details = state.details.copy(expanded = !expanded)))
                    }

                    is InvoiceUiState -> {
                        // Invoice state keeps the flag directly as detailsExpanded rather than in
                        // a nested details object.
                        val expanded = state.detailsExpanded
                        if (!expanded) {
                            vm.component.analytics.logDetailsExpanded(
                                4,
                                state.productPurchase.invoiceId,
                                state.productPurchase.purchaseId
                            )
                        }
                        vm.stateStore.update(state.copy(detailsExpanded = !expanded))
                    }

                    else -> {
                        // do nothing
                    }
                }
            }

            7 -> {
                val vm = fragment.viewModel.value
                // As an expression this when must be exhaustive, so the compiler checks that these
                // four cases cover every state; the loading state returns early with nothing to
                // show.
                val purchaseId: PurchaseId = when (val state = vm.stateStore.getState()) {
                    is ApplicationState -> state.purchase.purchaseId
                    is MobileAccountUiState -> state.purchase.purchaseId
                    is InvoiceUiState -> state.productPurchase.purchaseId
                    is LoadingState -> return
                }
                vm.component.purchaseInfoRouter.showPurchaseInfo(purchaseId)
            }

            else -> {
                val vm = fragment.viewModel.value
                // Only mobile-account and invoice states react to the buy tap; each logs the tap
                // with its ids and then asks the view model to check consent.
                when (val state = vm.stateStore.getState()) {
                    is LoadingState -> {
                        // do nothing
                    }

                    is ApplicationState -> {
                        // do nothing
                    }

                    is MobileAccountUiState -> {
                        vm.component.analytics.tapOnBuy(
                            paymentMethodOf(state.purchase.productType),
                            state.purchase.invoiceId,
                            state.purchase.purchaseId
                        )
                        vm.checkConsent()
                    }

                    is InvoiceUiState -> {
                        vm.component.analytics.tapOnBuy(
                            paymentMethodOf(state.productPurchase.productType),
                            state.productPurchase.invoiceId,
                            state.productPurchase.purchaseId
                        )
                        vm.checkConsent()
                    }
                }
            }
        }
    }
}
