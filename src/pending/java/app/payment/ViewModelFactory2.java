package app.payment;

import ru.rustore.sdk.pay.model.PurchaseId;

/**
 * Builds one of two view models, chosen by variant. The source must match the type that variant
 * casts to.
 */
public final class ViewModelFactory2 implements androidx.lifecycle.f1_2 {
    public final int variant;
    public final Object source;
    public final PurchaseId purchaseId;

    public ViewModelFactory2(Object obj, PurchaseId purchaseId, int i) {
        this.variant = i;
        this.source = obj;
        this.purchaseId = purchaseId;
    }

    @Override
    public final androidx.lifecycle.d1_2 a(Class cls) {
        switch (this.variant) {
            // Variant 0 needs a String source and every other variant needs ActionArgs. Anything
            // else throws ClassCastException.
            case 0:
                return new SbpBindingViewModel((String) this.source, this.purchaseId);
            default:
                return new JalleRixConsentViewModel((ActionArgs) this.source, this.purchaseId);
        }
    }
}
