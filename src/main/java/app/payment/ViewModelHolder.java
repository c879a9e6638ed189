/*
 * Creates a view model from a serializable target; the type code chooses both the class and the
 * cast applied to the target.
 */
package app.payment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.io.Serializable;

public final class ViewModelHolder implements ViewModelProvider.Factory {

    public final int type;
    public final Serializable target;

    public ViewModelHolder(int i10, Serializable serializable) {
        this.type = i10;
        this.target = serializable;
    }

    @Override
    public ViewModel create(Class cls) {
        // Type 0 needs a String target and any other type needs a PurchaseResult; a mismatch fails
        // with ClassCastException.
        switch (this.type) {
            case 0:
                return new PaySuccessViewModel((String) this.target);
            default:
                return new PaymentComponent((PurchaseResult) this.target);
        }
    }
}
