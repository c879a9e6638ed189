/*
 * Provides one stateless PaymentActionMarker instance, shared through INSTANCE.
 */
package app.payment;

public final class PaymentAction implements PaymentActionMarker {
    public static final PaymentAction INSTANCE = new PaymentAction();
}
