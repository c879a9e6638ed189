/*
 * Exposes one shared ViewState instance, INSTANCE, with no fields, so values are compared by
 * identity.
 */
package app.payment;

public final class ActiveState implements ViewState {
    public static final ActiveState INSTANCE = new ActiveState();
}
