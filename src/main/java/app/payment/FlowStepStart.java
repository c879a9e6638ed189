/*
 * Stateless PaymentEvent exposed as one shared INSTANCE; equality is by identity.
 */
package app.payment;

public final class FlowStepStart implements PaymentEvent {
    public static final FlowStepStart INSTANCE = new FlowStepStart();
}
