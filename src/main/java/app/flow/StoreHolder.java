/*
 * Keeps one DelegatingCallback, named store, in a final field.
 */
package app.flow;

import app.core3.DelegatingCallback;

public final class StoreHolder {
    public final DelegatingCallback store;

    public StoreHolder(DelegatingCallback delegatingCallback) {
        this.store = delegatingCallback;
    }
}
