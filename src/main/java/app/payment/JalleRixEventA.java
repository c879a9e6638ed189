/*
 * Stateless JalleRixEvent singleton, compared by reference.
 */
package app.payment;

public final class JalleRixEventA implements JalleRixEvent {
    public static final JalleRixEventA INSTANCE = new JalleRixEventA();
}
