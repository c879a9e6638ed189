/*
 * Click listener tied to a SubscriptionUpdateFragment; its variant picks the action. Variants 0
 * through 3 all ask the fragment's view model to proceed with payment. Any other variant opens the
 * payment methods screen for the current purchase, but only while the view model's state is
 * PurchaseContent with a product purchase. In every other case the click does nothing.
 */
package app.payment;

import android.view.View;

import androidx.core.os.BundleKt;

import app.network.JalleRixAction;
import kotlin.Pair;

public final class PurchaseClickListener implements View.OnClickListener {
    public final int variant;
    public final SubscriptionUpdateFragment host;

    public PurchaseClickListener(SubscriptionUpdateFragment subscriptionUpdateFragment, int i) {
        this.variant = i;
        this.host = subscriptionUpdateFragment;
    }

    @Override
    public final void onClick(View view) {
        Pair[] cachedEntryArr;
        switch (this.variant) {
            case 0:
                ((JalleRixViewModel) this.host.viewModelLazy.getValue()).proceedPayment();
                return;
            case 1:
                ((JalleRixViewModel) this.host.viewModelLazy.getValue()).proceedPayment();
                return;
            case 2:
                ((JalleRixViewModel) this.host.viewModelLazy.getValue()).proceedPayment();
                return;
            case 3:
                ((JalleRixViewModel) this.host.viewModelLazy.getValue()).proceedPayment();
                return;
            // Unknown variants, including negative values, land here and attempt the
            // payment-methods navigation.
            default:
                // The state is read once, so a change made after this point does not affect this
                // click.
                JalleRixViewModel jalleRixViewModel = (JalleRixViewModel) this.host.viewModelLazy.getValue();
                Object state = jalleRixViewModel.stateHolder.state;
                // Any state other than PurchaseContent, including null, makes this null and turns
                // the click into a no-op.
                PurchaseContent purchaseContent = state instanceof PurchaseContent ? (PurchaseContent) state : null;
                if (purchaseContent != null) {
                    ProductPurchase productPurchase = purchaseContent.productPurchase;
                    if (productPurchase != null) {
                        // The purchase id travels to the new fragment as its "purchaseId" bundle
                        // argument.
                        Pair[] cachedEntryArr2 = new Pair[1];
                        cachedEntryArr2[0] = new Pair("purchaseId", productPurchase.purchaseId);
                        SbpRouter sbpRouter = jalleRixViewModel.sbpRouter;
                        // getClass is called only to throw NullPointerException early if the
                        // router, or the navigator below, is null.
                        sbpRouter.getClass();
                        PaymentNavigator paymentNavigator = sbpRouter.navigator;
                        paymentNavigator.getClass();
                        PaymentMethodsFragment paymentMethodsFragment = new PaymentMethodsFragment();
                        cachedEntryArr = cachedEntryArr2;
                        paymentMethodsFragment.setArguments(BundleKt.bundleOf(cachedEntryArr));
                        // Commits the fragment together with a JalleRixAction built from code 10,
                        // the navigator and the same fragment.
                        paymentNavigator.commit(paymentMethodsFragment, new JalleRixAction(10, paymentNavigator, paymentMethodsFragment));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
