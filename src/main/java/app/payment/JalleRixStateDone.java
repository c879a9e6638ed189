/*
 * Stateless PaymentMethod exposed as one shared INSTANCE; equality is by identity.
 */
package app.payment;

public final class JalleRixStateDone implements PaymentMethod {
    public static final JalleRixStateDone INSTANCE = new JalleRixStateDone();
}
