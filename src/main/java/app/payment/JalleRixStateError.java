/*
 * Stateless PaymentMethod exposed as one shared INSTANCE; equality is by identity.
 */
package app.payment;

public final class JalleRixStateError implements PaymentMethod {
    public static final JalleRixStateError INSTANCE = new JalleRixStateError();
}
