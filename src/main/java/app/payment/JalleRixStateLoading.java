/*
 * Stateless PaymentMethod exposed as one shared INSTANCE; equality is by identity.
 */
package app.payment;

public final class JalleRixStateLoading implements PaymentMethod {
    public static final JalleRixStateLoading INSTANCE = new JalleRixStateLoading();
}
