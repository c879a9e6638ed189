/*
 * Click handler for PaymentMethodsFragment whose behavior is fixed by the actionId given at
 * construction. Action 0 dismisses the checkout navigator's sheet host, and every other id opens
 * checkout on the fragment's view model.
 */
package app.payment;

import android.view.View;

public final class ClickActionListener implements View.OnClickListener {
    public final int actionId;
    public final PaymentMethodsFragment owner;

    public ClickActionListener(PaymentMethodsFragment paymentMethodsFragment, int actionId) {
        this.actionId = actionId;
        this.owner = paymentMethodsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Ids 1, 2, 3 and any other value all run the same openCheckout call, so only id 0 behaves
        // differently.
        switch (this.actionId) {
            // Action 0 dismisses the navigator's sheet host. It does nothing when the navigator
            // has no host.
            case 0: {
                // The view model is fetched through owner.viewModel.getValue() on each click, then
                // cast, so the fragment's view model must be an instance of JalleRixViewModel2.
                DialogFragmentHost controller =
                        ((CheckoutNavigatorHolder)
                                ((JalleRixViewModel2)
                                        this.owner.viewModel.getValue()).appComponent.checkoutNavigatorHolder.getValue())
                                .getNavigator().getHost();
                if (controller != null) {
                    controller.dismiss();
                }
                return;
            }
            case 1:
                ((JalleRixViewModel2) this.owner.viewModel.getValue()).openCheckout();
                return;
            case 2:
                ((JalleRixViewModel2) this.owner.viewModel.getValue()).openCheckout();
                return;
            case 3:
                ((JalleRixViewModel2) this.owner.viewModel.getValue()).openCheckout();
                return;
            default:
                ((JalleRixViewModel2) this.owner.viewModel.getValue()).openCheckout();
                return;
        }
    }
}
