/*
 * ViewModel factory whose variant picks one of two view models, each built from the stored source
 * and purchase id.
 */
package app.payment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ru.rustore.sdk.pay.model.PurchaseId;

public final class ViewModelFactory2 implements ViewModelProvider.Factory {
    /**
     * 0 builds SbpBindingViewModel; any other value, negatives included, builds
     * JalleRixConsentViewModel.
     */
    public final int variant;
    public final Object source;
    public final PurchaseId purchaseId;

    public ViewModelFactory2(Object obj, PurchaseId purchaseId, int i) {
        this.variant = i;
        this.source = obj;
        this.purchaseId = purchaseId;
    }

    /**
     * The requested class is never consulted. The result depends only on variant, so asking for
     * any other type still returns one of these two.
     */
    @Override
    public final ViewModel create(Class cls) {
        switch (this.variant) {
            // Variant 0 needs a String source and every other variant needs a PermissionStatus. Anything
            // else throws ClassCastException.
            case 0:
                return new SbpBindingViewModel((String) this.source, this.purchaseId);
            default:
                return new JalleRixConsentViewModel((PermissionStatus) this.source, this.purchaseId);
        }
    }
}
