package app.payment;

import android.view.View;
import navigation.ScreenController;

/**
 * One listener type serves several buttons. actionId picks the behaviour.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int actionId;
    public final PaymentMethodsFragment owner;

    public ClickActionListener(PaymentMethodsFragment paymentMethodsFragment, int actionId) {
        this.actionId = actionId;
        this.owner = paymentMethodsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            // Action 0 closes the current screen controller. It does nothing when the navigator
            // has no current controller.
            case 0: {
                ScreenController controller =
                        ((CheckoutNavigatorHolder)
                                ((JalleRixViewModel2)
                                        this.owner.viewModel.getValue()).appComponent.checkoutNavigatorHolder.getValue())
                                .navigator.current();
                if (controller != null) {
                    controller.close();
                }
                return;
            }
            // Every other id, including unknown ones, opens checkout.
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
