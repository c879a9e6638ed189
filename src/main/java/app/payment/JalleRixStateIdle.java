/*
 * Stateless PaymentMethod exposed as one shared INSTANCE; equality is by identity.
 */
package app.payment;

public final class JalleRixStateIdle implements PaymentMethod {
    public static final JalleRixStateIdle INSTANCE = new JalleRixStateIdle();
}
