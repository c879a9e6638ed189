/*
 * Stateless PaymentMethod exposed as one shared INSTANCE; equality is by identity.
 */
package app.payment;

public final class JalleRixStateEmpty implements PaymentMethod {
    public static final JalleRixStateEmpty INSTANCE = new JalleRixStateEmpty();
}
