/*
 * Creates one of six view model types for a purchase id; the choice depends on the int type fixed
 * at construction, not on the class the caller requests.
 */
package app.payment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ru.rustore.sdk.pay.model.PurchaseId;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int type;
    public final PurchaseId purchaseId;

    public ViewModelFactory(final PurchaseId purchaseId, int type) {
        this.type = type;
        this.purchaseId = purchaseId;
    }

    @Override
    public final ViewModel create(final Class modelClass) {
        // The modelClass argument is ignored, so the caller must pair the type with the class it
        // asks for. Types 0 to 4 map to fixed classes, and any other value gives DefaultViewModel.
        switch (this.type) {
            case 0: {
                return (ViewModel) new PaymentMethodsViewModel(this.purchaseId);
            }
            case 1: {
                return (ViewModel) new EmailFormViewModel(this.purchaseId);
            }
            case 2: {
                return (ViewModel) new ReceiptViewModel(this.purchaseId);
            }
            case 3: {
                return (ViewModel) new JalleRixViewModel2(this.purchaseId);
            }
            case 4: {
                return (ViewModel) new BankAppsViewModel(this.purchaseId);
            }
            default: {
                return (ViewModel) new DefaultViewModel(this.purchaseId);
            }
        }
    }
}
