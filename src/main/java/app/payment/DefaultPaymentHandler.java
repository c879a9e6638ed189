/*
 * Provides a single stateless PaymentHandler, shared through the static INSTANCE field.
 */
package app.payment;

public final class DefaultPaymentHandler implements PaymentHandler {
    public static final DefaultPaymentHandler INSTANCE = new DefaultPaymentHandler();
}
