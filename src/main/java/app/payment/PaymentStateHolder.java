/*
 * Owns one StateStore, built with argument 3, in a final field.
 */
package app.payment;

import app.store.StateStore;

public final class PaymentStateHolder {
    public final StateStore holder = new StateStore(3);
}
